/*
 * Loads the textures, fonts, sounds and music for a color-themed tilt-maze level, parses level
 * files into sprites with Box2D bodies and enemy paths, and builds particle effects, all for game
 * activities that extend this abstract AndEngine activity. The engine calls onCreateEngineOptions
 * first, which creates the camera and Handler; it then calls onCreateResources, which picks asset
 * paths from LevelContainer.getBackground() and getCurrent(), and then onCreateScene, which hands
 * the engine whatever the static mScene holds, so a subclass must assign it beforehand.
 * levelEnemyPath stores path coordinates in LevelContainer, and enemies built later by
 * levelLoaderSpriteToPosition read them, so it has to run first. Built entities are shared through
 * per-type lists and maps keyed by user-data strings such as "coins1", and through the static
 * scene and physics world.
 */
package com.ixvadex.mazetiltlibrary;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.opengl.GLES20;
import android.os.Handler;
import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.CardinalSplineMoveModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleOutlineParticleEmitter;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseLinear;
import org.xml.sax.Attributes;

/**
 * Concrete game activities extend this class for its shared asset loading, level parsing and
 * entity creation. The static scene and physics world fields let the anonymous loader callbacks,
 * the particle helpers and subclasses all work on the same objects.
 */
public abstract class BaseExample extends LayoutGameActivity implements
		IAccelerationListener {
	/**
	 * Built during field initialization with this activity; onCreateResources later passes it to
	 * SceneNotEnoughDiamondAndMarket.
	 */
	Helper helper = new Helper(this);
	static final int MENU_SETTINGS = 1;

	/**
	 * Element name registered in both level loaders; the attribute-name constants below are read
	 * off these elements.
	 */
	public static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_BODY_TYPE = "bodytype";
	private static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";
	/**
	 * The level count and the enemy-path count (further down) read the same "number" attribute, so
	 * an entity element in an enemy-path file is matched to a level by this one value.
	 */
	public static final String TAG_ENTITY_ATTRIBUTE_LEVEL_COUNT_OF = "number";
	public static final String TAG_ENTITY_ATTRIBUTE_LEVEL_END_TIME = "endtime";
	private static final String TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_COUNT_OF = "number";
	private static final String TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_ISTWOENEMY = "istwoenemy";
	private static final String TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_POSITIONX = "positionx";
	private static final String TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_POSITIONX2 = "positionx2";
	private static final String TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_POSITIONY = "positiony";
	private static final String TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_POSITIONY2 = "positiony2";
	public static final String TAG_ENTITY_ATTRIBUTE_LEVEL_INCREASE_NUMBER = "increase_number";
	public static final String TAG_ENTITY_ATTRIBUTE_LEVEL_START_TIME = "starttime";
	public static final String TAG_ENTITY_ATTRIBUTE_LEVEL_THREE_STAR_LIMIT = "threestar";
	public static final String TAG_ENTITY_ATTRIBUTE_LEVEL_TIME_ENABLED = "timeenabled";
	public static final String TAG_ENTITY_ATTRIBUTE_LEVEL_TWO_STAR_LIMIT = "twostar";
	private static final String TAG_ENTITY_ATTRIBUTE_NAME = "name";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENABLED = "enabled";
	private static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";

	/**
	 * Static, so it is shared by every instance. onCreateScene hands it to the engine, both
	 * loaders return it as the parent for the "level" root element, and every particle helper
	 * attaches its system to it.
	 */
	static Scene mScene;
	/**
	 * addEntity creates every body in this world, so it must be assigned before
	 * levelLoaderSpriteToPosition runs.
	 */
	protected static PhysicsWorld mPhysicsWorld;
	protected static PhysicsWorld enemyPhysicsWorld;
	protected BitmapTextureAtlas mMenuBitmapTextureAtlas = null;

	protected Camera mCamera;
	protected static TextureRegion textureRegionMazeBackgroundBody;

	protected Sprite spriteMazeTarget1;
	protected Sprite spriteMazeTarget2;
	private BitmapTextureAtlas bitmapTextureAtlasMazeBody1;
	private BitmapTextureAtlas bitmapTextureAtlasMazeHoleEmptyPic;
	protected Sprite spriteMazeBody;
	TextureRegion textureRegionMazeBody;
	private BitmapTextureAtlas bitmapTextureAtlasMazeBackground;
	private BitmapTextureAtlas bitmapTextureAtlasMazeBackgroundBody;
	private BitmapTextureAtlas blackHoleBitmapTextureAtlas;
	private TiledTextureRegion blackHoleTextureRegion;

	private TiledTextureRegion mBoxFaceTextureRegion;
	private BitmapTextureAtlas bitmapTextureAtlasAnimatedSprite;
	protected TiledTextureRegion animatedSpriteTextureRegion;
	/**
	 * Scratch references that addEntity overwrites for each entity it builds. Because addEntity
	 * returns the entity field, a type that no branch handles returns the previously built sprite,
	 * or null if none has been built yet.
	 */
	Body entityBody;
	AnimatedSprite entity;
	AnimatedSprite face;

	private TiledTextureRegion mcoinsTextureRegion;
	protected BitmapTextureAtlas bitmapmMenuTextureReset_active;
	protected BitmapTextureAtlas bitmapmMenuTextureResume_active;
	protected BitmapTextureAtlas bitmapmMenuTextureQuit_active;

	private BitmapTextureAtlas bitmapmMenuTextureParticle;
	private BitmapTextureAtlas bitmapmMenuTextureParticleLine;
	private BitmapTextureAtlas bitmapmMenuTextureParticleTest;
	protected SpriteParticleSystem particleSystemLine;
	protected SpriteParticleSystem particleSystemLine2;
	protected SpriteParticleSystem particleSystemLine3;
	protected SpriteParticleSystem particleSystemLine1;

	SpriteParticleSystem particleSystemBall1;

	SpriteParticleSystem particleSystemBall2;

	SpriteParticleSystem particleSystemTest;

	/**
	 * Seconds that one pass along an enemy's spline path takes in addEnemyPath. The particle
	 * helpers declare their own local RATE_MIN, RATE_MAX and PARTICLES_MAX, which shadow the
	 * constants below.
	 */
	private static final float DURATION = 15;
	private static final float SIZE = 25;
	private static final float RATE_MIN = 200;
	private static final float RATE_MAX = 200;
	private static final int PARTICLES_MAX = 200;
	/**
	 * Read only once, when the field initializers run, to size spritePlayer. With the value 2 the
	 * array gets two slots, and assigning a new value later does not resize it.
	 */
	int numberOfBalls = 2;
	/**
	 * Every particle emitter is centred at half of these values. They must be set before any
	 * add*Particle method is called; otherwise they still hold 0 and the emitters sit at the
	 * origin.
	 */
	float particleKarX;
	float particleKarY;
	SpriteParticleSystem particleSystem;
	CircleOutlineParticleEmitter particleEmitterBall;
	CircleOutlineParticleEmitter particleEmitterBall1;
	CircleOutlineParticleEmitter particleEmitterBall2;
	CircleParticleEmitter particleEmitterTest;
	protected CircleOutlineParticleEmitter particleEmitterBall3;
	protected PointParticleEmitter particleEmitterLine;
	protected RectangleOutlineParticleEmitter particleEmitter2;
	protected RectangleOutlineParticleEmitter particleEmitter3;
	protected PointParticleEmitter particleEmitter1;

	protected TextureRegion textureRegionParticle;
	protected TextureRegion textureRegionParticleTest;
	TextureRegion mBall2TextureRegion;
	TextureRegion mPlayerTextureRegion1;
	TextureRegion mPlayerTextureRegion2;

	protected SpriteParticleSystem particleSystem2;

	protected SpriteParticleSystem particleSystem3;

	private ITiledTextureRegion textureRegionsEnemyBall;
	TiledTextureRegion textureRegionsPlayer;
	BitmapTextureAtlas bitmapTextureAtlasPlayer;
	private BitmapTextureAtlas bitmapTextureAtlasEnemyBall;

	protected int endTime;
	protected int startTime;
	protected int currentTime;
	protected boolean timeEnabled;
	protected int levelCountOf;
	protected int threeStarLimit;
	protected int twoStarLimit;
	protected int increaseNumber;
	/**
	 * Per-type counters that start at 0 and are incremented before use, so the first coin is
	 * tagged "coins1", the second "coins2", and so on. The same suffix goes on the sprite and on
	 * its body so that the two can be matched by string.
	 */
	private int coinsCount = 0;
	private int ballCount = 0;
	private int slowObjectCount = 0;
	private int fastObjectCount = 0;
	private int enemyCount = 0;
	private int targetCount = 0;
	private int blackHoleCount = 0;
	/**
	 * Hold the raw attribute strings of the most recently parsed enemy-path element. Only the
	 * element whose number matches the current level is converted and copied into LevelContainer.
	 */
	protected int levelEnemyPathCountOf;
	protected String levelEnemeyPathPositionX;
	private String levelEnemeyPathPositionX2;
	protected String levelEnemeyPathPositionY;
	private String levelEnemeyPathPositionY2;
	private boolean levelEnemeyPathIsTwoEnemy;

	/**
	 * CopyOnWriteArrayList iterates over a snapshot, so a loop over one of these lists can still
	 * go on while entries are added or removed.
	 */
	List<Sprite> coinsSpritesList = new CopyOnWriteArrayList<Sprite>();
	List<Sprite> targetSpritesList = new CopyOnWriteArrayList<Sprite>();
	List<Sprite> ballSpritesList = new CopyOnWriteArrayList<Sprite>();
	List<Sprite> listSpriteSlowObject = new CopyOnWriteArrayList<Sprite>();
	List<Sprite> listSpriteFastObject = new CopyOnWriteArrayList<Sprite>();
	List<Sprite> enemyBallSpritesList = new CopyOnWriteArrayList<Sprite>();
	List<Sprite> toBeDetached = new CopyOnWriteArrayList<Sprite>();
	List<Sprite> enemySpritesList = new CopyOnWriteArrayList<Sprite>();
	List<Sprite> blackHoleSpritesList = new CopyOnWriteArrayList<Sprite>();
	List<Body> ballBodyList = new CopyOnWriteArrayList<Body>();
	List<Body> listBodySlowObject = new CopyOnWriteArrayList<Body>();
	List<Body> listBodyFastObject = new CopyOnWriteArrayList<Body>();
	List<Body> toBeDestroyBody = new CopyOnWriteArrayList<Body>();
	List<Sprite> collidesCoinsBodyShape = new CopyOnWriteArrayList<Sprite>();
	/**
	 * Index the same sprites as the lists by their user-data string, for example "target2", so
	 * that a contact handler holding only the string can find the sprite.
	 */
	protected HashMap<String, Sprite> coinsSpriteHashMap = new HashMap<String, Sprite>();
	protected HashMap<String, Sprite> targetSpriteHashMap = new HashMap<String, Sprite>();
	protected HashMap<String, Sprite> enemySpriteHashMap = new HashMap<String, Sprite>();
	protected HashMap<String, Sprite> ballSpriteHashMap = new HashMap<String, Sprite>();
	protected HashMap<String, Sprite> hashMapSpriteSlowObject = new HashMap<String, Sprite>();
	protected HashMap<String, Sprite> hashMapSpriteFastObject = new HashMap<String, Sprite>();
	float DensityForBall = 1.5f;
	float ElasticityForBall = 0.02f;
	float FrictionForBall = 0.1f;
	/**
	 * Arguments are density, elasticity and friction. The GHOST variant sets the sensor flag, so
	 * Box2D reports contacts with coins and with slow and fast objects, but balls pass through
	 * them instead of bouncing.
	 */
	final FixtureDef BLOCK_NORMAL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(
			10.0f, 0.0f, 0.5f);
	final FixtureDef GHOST_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10.0f,
			0.0f, 0.5f, true);
	/**
	 * Field initializers run in declaration order, so this reads DensityForBall, ElasticityForBall
	 * and FrictionForBall as they stand at construction; changing those fields afterward does not
	 * change the fixture.
	 */
	final FixtureDef BALL_NORMAL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(
			DensityForBall, ElasticityForBall, FrictionForBall);

	/**
	 * Flipped by toggle(): true selects "top.png" and false selects "top2.png" for the matching
	 * ball atlas.
	 */
	protected boolean mToggleBox1 = true;
	protected boolean mToggleBox2 = true;
	protected boolean mToggleBox3 = true;

	int ballColor = 0xff00ffec;

	/**
	 * Sized 2 from numberOfBalls, which is already initialized because it is declared earlier in
	 * the class.
	 */
	Sprite[] spritePlayer = new Sprite[numberOfBalls];
	List<BitmapTextureAtlas> bitmapTextureAtlasPlayerList = new ArrayList<BitmapTextureAtlas>();

	private static final int GAMESUCCESSCENEBACKGROUNDITEMS = 4;
	protected Sound cash_sound;

	protected SceneNotEnoughDiamondAndMarket sceneNotEnoughDiamondAndMarket;

	private static final int FONT_SIZE = 85;

	protected StrokeFont fontDiamonNextLevelPrice;

	protected TextureRegion textureRegionGameSuccesDiamond;
	protected TextureRegion textureRegionDiamondView;
	private ITexture starFontTexture;

	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mBitmapTextureAtlasForPlayers1;
	private BitmapTextureAtlas mBitmapTextureAtlasForPlayers2;

	private ITexture strokeOnlyFontTexture;

	protected StrokeFont fontDiamonView;

	protected StrokeFont fontCountDown;

	/**
	 * Loop bounds for onCreateResources. Each count of 4 loads the assets named 0.png to 3.png
	 * from its folder, and ALLBUTONSITEMS loads buttons/0.png to buttons/19.png.
	 */
	protected static int GAMEOVERANDNEXTLEVELBACKGROUNDITEMS = 4;
	protected static int PAUSEBACKGROUNDITEMS = 4;
	protected static int GAMEINBACKGROUNDITEMS = 4;
	protected static int GAMEINGAMEOVERCHILDBACKGROUNDITEMS = 4;
	protected static int GAMEOVERTEXTITEMS = 4;
	protected static int PAUSETEXTITEMS = 4;
	protected static int ALLBUTONSITEMS = 20;
	/**
	 * Declared as Object, but each holds a String at runtime, so the pType.equals(...) checks in
	 * addEntity compare string contents.
	 */
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOX = "box";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_COINS = "coins";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TRIANGLE = "triangle";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEXAGON = "hexagon";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TARGET = "target";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BLACK_HOLE = "blackhole";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BALL = "ball";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_SLOW_OBJECT = "slowobject";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_FAST_OBJECT = "fastobject";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY = "enemy";
	/**
	 * Theme indices that match the values LevelContainer.getBackground() returns. Some selection
	 * helpers compare against these constants, and others compare against the literals 0 to 3.
	 */
	protected static int BLUE = 0;
	protected static int YELLOW = 1;
	protected static int PINK = 2;
	protected static int GREEN = 3;

	protected List<TextureRegion> pauseTextList = new ArrayList<TextureRegion>();
	protected List<TextureRegion> gameOverTextList = new ArrayList<TextureRegion>();
	protected List<TextureRegion> listGameInMenuBackgrounds = new ArrayList<TextureRegion>();
	protected List<TextureRegion> listGameInMenuGameOverChildBackgrounds = new ArrayList<TextureRegion>();
	protected List<ITiledTextureRegion> allButtonList = new ArrayList<ITiledTextureRegion>();
	protected List<TextureRegion> starItemsList = new ArrayList<TextureRegion>();
	protected List<Text> listTextDiamond = new ArrayList<Text>();
	protected List<ITiledTextureRegion> listGameSuccesScenePriceNextLevel = new ArrayList<ITiledTextureRegion>();
	protected static int GAMESUCCESTEXTITEMS = 4;
	protected List<TextureRegion> gameSuccesTextList = new ArrayList<TextureRegion>();
	protected boolean stateEnemy = false;
	protected TextureRegion textureRegionResume;
	protected TextureRegion textureRegionResume_active;
	protected TextureRegion textureRegionResume1;
	protected TextureRegion textureRegionReset;
	protected TextureRegion textureRegionReset_active;
	protected TextureRegion textureRegionQuit;
	protected TextureRegion textureRegionQuit_active;
	private TiledTextureRegion textureRegionSlowObject;
	private TiledTextureRegion textureRegionFastObject;
	protected TextureRegion textureRegionBack;
	protected TextureRegion textureRegionTimeIncrease;
	TiledTextureRegion textureRegionMazeHoleEmptyPic;

	protected TextureRegion textureRegionCountDown;
	private ITexture gameTimeFontTexture;
	protected static TextureRegion textureRegionMazeBackground;
	protected TextureRegion mCollidesObjectBlackHoleTextureRegion;
	protected TextureRegion mCollidesObjectNormalHoleTextureRegion;
	protected TextureRegion mCollidesObjectEnemyTextureRegion;
	protected StrokeFont mGameSuccesLevelNumberFont;
	protected StrokeFont mGameTimeFont;
	protected Sound allButtonSound;
	protected Sound mSound;
	protected Sound mSoundCoins;
	protected Sound mSoundDelik;
	private Sound mSoundNormal;
	protected Music mMusicGameOver;
	protected Music mMusicFinish;
	protected Music musicArkaPlan;
	protected Sound mSoundKaradelik;
	protected Handler mHandler;
	protected Text textBeginningTime;
	protected Sound mSoundNormalHole;

	/**
	 * Location reporting is switched off before the analytics session starts, and the session
	 * begins before super.onStart(); onStop ends it before super.onStop(), so the two calls stay
	 * paired.
	 */
	@Override
	protected void onStart() {
		FlurryAgent.setReportLocation(false);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

		super.onStart();
	}

	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	/**
	 * Builds a camera that covers Constants.CAMERA_WIDTH by CAMERA_HEIGHT. RatioResolutionPolicy
	 * scales that view to the screen while keeping its aspect ratio, and the orientation is locked
	 * to portrait.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {

		Log.v("MazeTilt", "CAMERA_WIDTH: " + Constants.CAMERA_WIDTH
				+ " CAMERA_HEIGHT: " + Constants.CAMERA_HEIGHT);
		this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT);
		// new Handler() binds to the Looper of the thread that calls this method, so later posts
		// run on that thread.
		mHandler = new Handler();
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT),
				mCamera);
		// Both sound and music must be enabled here; otherwise the SoundFactory and MusicFactory
		// calls in onCreateResources have no managers to create audio with.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	/**
	 * Loads every asset the level needs, in a single pass. Theme-dependent paths come from
	 * LevelContainer.getBackground() and level-dependent ones from getCurrent(), so LevelContainer
	 * must be set before the engine calls this. onCreateResourcesFinished is called last, so the
	 * engine does not move on to scene creation until every atlas, font and sound has been
	 * requested.
	 */
	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		Log.v("MazeTilt", "BaseExample >> onLoadResources");
		// Every later createFromAsset and createTiledFromAsset path is relative to "gfx/" until
		// the base path is changed.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		this.bitmapTextureAtlasMazeBackground = new BitmapTextureAtlas(
				this.getTextureManager(), 480, 800,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapTextureAtlasMazeBackgroundBody = new BitmapTextureAtlas(
				this.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		bitmapTextureAtlasMazeHoleEmptyPic = new BitmapTextureAtlas(
				this.getTextureManager(), 72, 72,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		blackHoleBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapTextureAtlasAnimatedSprite = new BitmapTextureAtlas(
				this.getTextureManager(), 130, 132,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Each success-screen title gets its own 290x65 atlas. The local variable declared in the
		// loop shadows the mMenuBitmapTextureAtlas field, so this loop leaves the field untouched.
		for (int i = 0; i < GAMESUCCESTEXTITEMS; i++) {
			BitmapTextureAtlas mMenuBitmapTextureAtlas = new BitmapTextureAtlas(
					this.getTextureManager(), 290, 65,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			final TextureRegion textureRegionGameSuccesSceneTitle = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mMenuBitmapTextureAtlas, this,
							"new_level/text/" + i + ".png", 0, 0);
			mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			gameSuccesTextList.add(textureRegionGameSuccesSceneTitle);
		}
		BitmapTextureAtlas mCollidesObjectBlackHoleBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1, 1,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mCollidesObjectBlackHoleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mCollidesObjectBlackHoleBitmapTextureAtlas,
						this, "collides_object_black_hole.png", 0, 0);
		mCollidesObjectBlackHoleBitmapTextureAtlas.load();

		BitmapTextureAtlas mCollidesObjectCoinsBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 18, 18,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mCollidesObjectNormalHoleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mCollidesObjectCoinsBitmapTextureAtlas, this,
						"collides_object_normal_hole.png", 0, 0);
		mCollidesObjectCoinsBitmapTextureAtlas.load();

		BitmapTextureAtlas mCollidesObjectEnemyBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 4, 4,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mCollidesObjectEnemyTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mCollidesObjectEnemyBitmapTextureAtlas, this,
						"collides_object_enemy.png", 0, 0);
		mCollidesObjectEnemyBitmapTextureAtlas.load();

		mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(),
				64, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The coin image is split into 2 columns and 1 row, which gives the two frames that
		// animate(200) cycles through in addEntity. The file is chosen by the current theme.
		mcoinsTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapTextureAtlas, this,
						getGameCoinsColor(LevelContainer.getBackground()), 0,
						0, 2, 1);

		animatedSpriteTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bitmapTextureAtlasAnimatedSprite, this,
						"testanim.png", 0, 0, 5, 6);

		mBitmapTextureAtlas.load();
		bitmapTextureAtlasAnimatedSprite.load();

		bitmapmMenuTextureReset_active = new BitmapTextureAtlas(
				this.getTextureManager(), 100, 100,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapmMenuTextureResume_active = new BitmapTextureAtlas(
				this.getTextureManager(), 100, 100,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapmMenuTextureQuit_active = new BitmapTextureAtlas(
				this.getTextureManager(), 100, 100,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapmMenuTextureParticle = new BitmapTextureAtlas(
				this.getTextureManager(), 128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapmMenuTextureParticleTest = new BitmapTextureAtlas(
				this.getTextureManager(), 32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bitmapmMenuTextureParticleLine = new BitmapTextureAtlas(
				this.getTextureManager(), 128, 16,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegionParticleTest = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmapmMenuTextureParticleTest, this,
						"flash01.png", 0, 0);

		textureRegionParticle = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmapmMenuTextureParticle, this,
						"particle_point.png", 0, 0);

		// String concatenation turns a null result into the text "null", so a background value
		// outside 0 to 3 produces the asset path "null" instead of a null argument.
		textureRegionMazeBackground = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmapTextureAtlasMazeBackground, this, ""
						+ selectedBackgroundImage(), 0, 0);

		// The maze body image is placed at offset (7, 17) inside its 1024x1024 atlas, and the file
		// is picked by theme and level in selectedBackgroundBody.
		textureRegionMazeBackgroundBody = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmapTextureAtlasMazeBackgroundBody, this, ""
						+ selectedBackgroundBody(), 7, 17);

		textureRegionMazeHoleEmptyPic = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bitmapTextureAtlasMazeHoleEmptyPic, this,
						"delik.png", 0, 0, 1, 1);
		blackHoleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(blackHoleBitmapTextureAtlas, this,
						"girdap.png", 0, 0, 1, 1);
		bitmapTextureAtlasPlayer = new BitmapTextureAtlas(
				this.getTextureManager(), 45, 45,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The player ball texture follows the theme; it is a 1x1 tiled region so that
		// AnimatedSprite can use it in addEntity.
		textureRegionsPlayer = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bitmapTextureAtlasPlayer, this,
						selectedBallColor(), 0, 0, 1, 1);

		mEngine.getTextureManager().loadTexture(bitmapTextureAtlasPlayer);

		bitmapTextureAtlasEnemyBall = new BitmapTextureAtlas(
				this.getTextureManager(), 45, 45,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The enemy ball texture is the same for every theme. levelLoaderSpriteToPosition logs its
		// size, so that method must not run before this one.
		textureRegionsEnemyBall = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bitmapTextureAtlasEnemyBall, this,
						"ball/enemy.png", 0, 0, 1, 1);

		mEngine.getTextureManager().loadTexture(bitmapTextureAtlasEnemyBall);

		// Font assets come from "font/". The stroke fonts below all use size 42, antialiasing, a
		// black fill and a 2-pixel outline in the theme color from getGameSuccesTextColor.
		FontFactory.setAssetBasePath("font/");

		this.strokeOnlyFontTexture = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mGameSuccesLevelNumberFont = FontFactory.createStrokeFromAsset(
				this.getFontManager(), this.strokeOnlyFontTexture, this
						.getAssets(), "wwDigital.ttf", 42, true,
				Color.BLACK, 2, getGameSuccesTextColor(LevelContainer
						.getBackground()));
		this.mGameSuccesLevelNumberFont.load();

		this.gameTimeFontTexture = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mGameTimeFont = FontFactory.createStrokeFromAsset(
				this.getFontManager(), this.gameTimeFontTexture, this
						.getAssets(), "wwDigital.ttf", 42, true,
				Color.BLACK, 2, getGameSuccesTextColor(LevelContainer
						.getBackground()));
		this.mGameTimeFont.load();

		mEngine.getTextureManager().loadTexture(bitmapmMenuTextureResume_active);

		mEngine.getTextureManager().loadTexture(bitmapmMenuTextureReset_active);
		mEngine.getTextureManager().loadTexture(bitmapmMenuTextureQuit_active);
		mEngine.getTextureManager().loadTexture(bitmapTextureAtlasMazeBackground);
		mEngine.getTextureManager().loadTexture(bitmapTextureAtlasMazeBackgroundBody);
		mEngine.getTextureManager().loadTexture(bitmapTextureAtlasMazeHoleEmptyPic);
		mEngine.getTextureManager().loadTexture(blackHoleBitmapTextureAtlas);
		mEngine.getTextureManager().loadTexture(bitmapmMenuTextureParticle);

		mEngine.getTextureManager().loadTexture(bitmapmMenuTextureParticleTest);

		mEngine.getTextureManager().loadTexture(bitmapmMenuTextureParticleLine);
		// Both factories read from "mfx/". An IOException anywhere in the block skips every load
		// after the failing one, leaving those fields null, and also skips the setLooping calls.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.allButtonSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "button.ogg");
			this.mSound = SoundFactory.createSoundFromAsset(mEngine
					.getSoundManager(), this, "yeniler/FXhome.ogg");
			this.mSoundCoins = SoundFactory.createSoundFromAsset(mEngine
					.getSoundManager(), this, "altin.ogg");
			this.mSoundDelik = SoundFactory.createSoundFromAsset(mEngine
					.getSoundManager(), this, "delikAcilis.ogg");
			this.mSoundKaradelik = SoundFactory.createSoundFromAsset(mEngine
					.getSoundManager(), this, "yeniler/karadelik.ogg");
			this.mMusicGameOver = MusicFactory.createMusicFromAsset(mEngine
					.getMusicManager(), this, "yeniler/game_over.ogg");
			this.mMusicFinish = MusicFactory.createMusicFromAsset(mEngine
					.getMusicManager(), this, "yeniler/bitis.ogg");
			this.musicArkaPlan = MusicFactory.createMusicFromAsset(mEngine
					.getMusicManager(), this, "yeniler/arkamekan.ogg");

			this.mSoundNormalHole = SoundFactory.createSoundFromAsset(mEngine
					.getSoundManager(), this, "yeniler/delik.ogg");
			// Game-over, finish and background music all loop until they are stopped.
			this.mMusicGameOver.setLooping(true);
			this.mMusicFinish.setLooping(true);
			this.musicArkaPlan.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

		// Loads 20 button images, each split into 2 tiles. This loop and the later ones reassign
		// the mMenuBitmapTextureAtlas field, so when loading ends the field refers to the last
		// pause-text atlas.
		for (int i = 0; i < ALLBUTONSITEMS; i++) {

			mMenuBitmapTextureAtlas = new BitmapTextureAtlas(
					this.getTextureManager(), 167, 84,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			final ITiledTextureRegion textureRegionGameSuccesSceneTitle = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(mMenuBitmapTextureAtlas, this,
							"buttons/" + i + ".png", 0, 0, 2, 1);
			mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			allButtonList.add(textureRegionGameSuccesSceneTitle);
		}

		// Game-over child backgrounds go0.png to go3.png, each in its own 119x122 atlas, appended
		// in index order so that list position equals file number.
		for (int i = 0; i < GAMEINGAMEOVERCHILDBACKGROUNDITEMS; i++) {

			this.mMenuBitmapTextureAtlas = new BitmapTextureAtlas(
					this.getTextureManager(), 119, 122,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			final TextureRegion textureRegionGameSuccesSceneTitle = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mMenuBitmapTextureAtlas, this,
							"backgrounds/game_in_menu/go" + i + ".png", 0, 0);
			mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			listGameInMenuGameOverChildBackgrounds
					.add(textureRegionGameSuccesSceneTitle);
		}

		BitmapTextureAtlas bitmapTextureAtlasGameSuccesDiamond = new BitmapTextureAtlas(
				this.getTextureManager(), 189, 123,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegionGameSuccesDiamond = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmapTextureAtlasGameSuccesDiamond, this,
						"backgrounds/game_in_menu/elmas.png", 0, 0);
		bitmapTextureAtlasGameSuccesDiamond.load();

		// Each in-game menu background gets its own 512x1024 atlas; list index i holds
		// backgrounds/game_in_menu/i.png.
		for (int i = 0; i < GAMEINBACKGROUNDITEMS; i++) {

			BitmapTextureAtlas bitmapTextureAtlasGameInMenuBackgrounds = new BitmapTextureAtlas(
					this.getTextureManager(), 512, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			final TextureRegion textureRegionGameSuccesSceneBackground = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(bitmapTextureAtlasGameInMenuBackgrounds,
							this, "backgrounds/game_in_menu/" + i + ".png", 0,
							0);
			bitmapTextureAtlasGameInMenuBackgrounds.load();

			listGameInMenuBackgrounds
					.add(textureRegionGameSuccesSceneBackground);
		}

		for (int i = 0; i < GAMEOVERTEXTITEMS; i++) {

			this.mMenuBitmapTextureAtlas = new BitmapTextureAtlas(
					this.getTextureManager(), 404, 69,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			final TextureRegion textureRegionGameSuccesSceneTitle = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mMenuBitmapTextureAtlas, this,
							"texts/game_over/" + i + ".png", 0, 0);
			mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			gameOverTextList.add(textureRegionGameSuccesSceneTitle);
		}
		// Lock images for the next-level price, each split into 2 tiles and stored in index order.
		for (int i = 0; i < GAMESUCCESSCENEBACKGROUNDITEMS; i++) {

			this.mMenuBitmapTextureAtlas = new BitmapTextureAtlas(
					this.getTextureManager(), 170, 86,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			final ITiledTextureRegion textureRegionGameSuccesSceneTitle = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(mMenuBitmapTextureAtlas, this,
							"backgrounds/game_succes/locks/" + i + ".png", 0, 0,
							2, 1);
			mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			listGameSuccesScenePriceNextLevel.add(textureRegionGameSuccesSceneTitle);
		}
		for (int i = 0; i < PAUSETEXTITEMS; i++) {

			this.mMenuBitmapTextureAtlas = new BitmapTextureAtlas(
					this.getTextureManager(), 191, 51,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			final TextureRegion textureRegionGameSuccesSceneTitle = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mMenuBitmapTextureAtlas, this,
							"texts/pause/" + i + ".png", 0, 0);
			mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			pauseTextList.add(textureRegionGameSuccesSceneTitle);
		}

		BitmapTextureAtlas bitmapTextureAtlasTimeIncrease = new BitmapTextureAtlas(
				this.getTextureManager(), 61, 41,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegionTimeIncrease = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmapTextureAtlasTimeIncrease, this,
						"sure_artirma.png", 0, 0);
		mEngine.getTextureManager().loadTexture(bitmapTextureAtlasTimeIncrease);

		BitmapTextureAtlas bitmapTextureAtlasCountDown = new BitmapTextureAtlas(
				this.getTextureManager(), 318, 334,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegionCountDown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmapTextureAtlasCountDown, this,
						"geri_sayim.png", 0, 0);
		mEngine.getTextureManager().loadTexture(bitmapTextureAtlasCountDown);

		// The fast and slow object textures are 1x1 tiled regions so that addEntity can build
		// AnimatedSprites from them.
		BitmapTextureAtlas bitmapTextureAtlasFastObject = new BitmapTextureAtlas(
				this.getTextureManager(), 32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegionFastObject = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bitmapTextureAtlasFastObject, this,
						"fast_object.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(bitmapTextureAtlasFastObject);
		BitmapTextureAtlas bitmapTextureAtlasSlowObject = new BitmapTextureAtlas(
				this.getTextureManager(), 32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegionSlowObject = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bitmapTextureAtlasSlowObject, this,
						"slow_object.png", 0, 0, 1, 1);
		mEngine.getTextureManager().loadTexture(bitmapTextureAtlasSlowObject);

		BitmapTextureAtlas bitmapTextureAtlasFontDiamondView = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.fontDiamonView = FontFactory.createStrokeFromAsset(
				this.getFontManager(), bitmapTextureAtlasFontDiamondView, this
						.getAssets(), "wwDigital.ttf", 42, true,
				Color.BLACK, 2, getGameSuccesTextColor(LevelContainer
						.getBackground()));
		this.fontDiamonView.load();

		BitmapTextureAtlas bitmapTextureAtlasFontCountDown = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The countdown font is much larger (150) and white with a white outline, unlike the
		// theme-colored fonts above.
		this.fontCountDown = FontFactory.createStrokeFromAsset(this
				.getFontManager(), bitmapTextureAtlasFontCountDown, this
				.getAssets(), "wwDigital.ttf", 150, true, Color.WHITE, 2,
				Color.WHITE);
		this.fontCountDown.load();

		BitmapTextureAtlas bitmapTextureAtlasFontDiamondNextLevelPrice = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Uses a thinner 0.5 outline at size 35, with a black fill and a white stroke.
		this.fontDiamonNextLevelPrice = FontFactory.createStrokeFromAsset(this
				.getFontManager(), bitmapTextureAtlasFontDiamondNextLevelPrice,
				this.getAssets(), "wwDigital.ttf", 35, true, Color.BLACK, .5f,
				Color.WHITE);
		this.fontDiamonNextLevelPrice.load();

		BitmapTextureAtlas bitmapTextureAtlasDiamondView = new BitmapTextureAtlas(
				this.getTextureManager(), 82, 61,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegionDiamondView = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmapTextureAtlasDiamondView, this,
						"diamond.png", 0, 0);
		mEngine.getTextureManager().loadTexture(bitmapTextureAtlasDiamondView);
		// Created after the assets are loaded. It needs mCamera, which onCreateEngineOptions
		// assigned earlier, along with the helper built at field initialization.
		sceneNotEnoughDiamondAndMarket = new SceneNotEnoughDiamondAndMarket(
				this, mCamera, "Game", helper);
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Passes the static scene as it stands, so a subclass has to assign BaseExample.mScene
		// before the engine reaches this step.
		pOnCreateSceneCallback.onCreateSceneFinished(BaseExample.mScene);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Enables vibration on the engine before the population step is reported finished.
		getEngine().enableVibrator(this);
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Maps a theme index to the outline color used by the stroke fonts. The checks are
	 * independent, but their values differ, so at most one applies; any index outside 0 to 3 keeps
	 * the default black. Example: YELLOW (1) gives rgb(255, 235, 0).
	 */
	protected int getGameSuccesTextColor(int whichColor) {
		int gameSuccesSceneLevelTextColor = Color.rgb(0, 0, 0);
		if (whichColor == BLUE) {
			// 75ffff
			gameSuccesSceneLevelTextColor = Color.rgb(117, 255, 255);
		}
		if (whichColor == YELLOW) {
			// ffeb00
			gameSuccesSceneLevelTextColor = Color.rgb(255, 235, 0);
		}
		if (whichColor == PINK) {
			// ff0096
			gameSuccesSceneLevelTextColor = Color.rgb(255, 0, 150);
		}
		if (whichColor == GREEN) {
			// a2ff00
			gameSuccesSceneLevelTextColor = Color.rgb(162, 255, 0);
		}
		return gameSuccesSceneLevelTextColor;
	}

	/**
	 * Returns the coin sprite-sheet path for a theme index. Any value no branch matches keeps the
	 * "coins/blue.png" default.
	 */
	private String getGameCoinsColor(int whichColor) {
		String gameCoinsColor = "coins/blue.png";
		if (whichColor == BLUE) {
			gameCoinsColor = "coins/blue.png";
		}
		if (whichColor == YELLOW) {
			gameCoinsColor = "coins/yellow.png";
		}
		if (whichColor == PINK) {
			gameCoinsColor = "coins/pink.png";
		}
		if (whichColor == GREEN) {
			gameCoinsColor = "coins/blue.png";
		}

		return gameCoinsColor;
	}

	/**
	 * Returns the full-screen background path for the current theme, or null when getBackground()
	 * is outside 0 to 3; onCreateResources then turns that null into "null".
	 */
	private String selectedBackgroundImage() {
		String selectedBackgroundImage = null;
		if (LevelContainer.getBackground() == 0) {
			selectedBackgroundImage = "backgrounds/game/blue.png";
		}
		if (LevelContainer.getBackground() == 1) {
			selectedBackgroundImage = "backgrounds/game/yellow.png";
		}
		if (LevelContainer.getBackground() == 2) {
			selectedBackgroundImage = "backgrounds/game/pink.png";
		}
		if (LevelContainer.getBackground() == 3) {
			selectedBackgroundImage = "backgrounds/game/blue.png";
		}
		return selectedBackgroundImage;
	}

	/**
	 * Picks the player ball image from the current theme, returning null when the theme value is
	 * outside 0 to 3.
	 */
	private String selectedBallColor() {
		String selectedBallColor = null;
		if (LevelContainer.getBackground() == 0) {
			selectedBallColor = "ball/mavi.png";
		}
		if (LevelContainer.getBackground() == 1) {
			selectedBallColor = "ball/sari.png";
		}
		if (LevelContainer.getBackground() == 2) {
			selectedBallColor = "ball/pembe.png";
		}
		if (LevelContainer.getBackground() == 3) {
			selectedBallColor = "ball/mavi.png";
		}
		return selectedBallColor;
	}

	/**
	 * Builds the maze body image path from the theme folder and the one-based level number.
	 * Example: theme 1 with current level 4 gives "body_background/yellow/5.png". A level index
	 * outside 0 to 14 leaves the variable null, and the result becomes "body_background/null".
	 */
	private String selectedBackgroundBody() {
		String selectedBackgroundBody = null;
		switch (LevelContainer.getCurrent()) {
		case 0:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 1 + ".png";
			break;
		case 1:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 2 + ".png";
			break;
		case 2:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 3 + ".png";
			break;
		case 3:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 4 + ".png";
			break;
		case 4:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 5 + ".png";
			break;
		case 5:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 6 + ".png";
			break;
		case 6:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 7 + ".png";
			break;
		case 7:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 8 + ".png";
			break;
		case 8:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 9 + ".png";
			break;
		case 9:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 10 + ".png";
			break;
		case 10:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 11 + ".png";
			break;
		case 11:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 12 + ".png";
			break;
		case 12:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 13 + ".png";
			break;
		case 13:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 14 + ".png";
			break;
		case 14:
			selectedBackgroundBody = gameCategoriesCreate() + "/" + 15 + ".png";
			break;
		}
		return "body_background/" + selectedBackgroundBody;
	}

	/**
	 * Theme folder name shared by three path builders: the body background, the enemy-path file
	 * and the sprite level file. It returns null for a theme value outside 0 to 3.
	 */
	protected String gameCategoriesCreate() {
		String gameCategoriesBody = null;

		if (LevelContainer.getBackground() == 0) {
			gameCategoriesBody = "blue";
		}
		if (LevelContainer.getBackground() == 1) {
			gameCategoriesBody = "yellow";
		}
		if (LevelContainer.getBackground() == 2) {
			gameCategoriesBody = "pink";
		}
		if (LevelContainer.getBackground() == 3) {
			gameCategoriesBody = "green";
		}
		return gameCategoriesBody;
	}

	/**
	 * Creates two identical spark systems at half of particleKarX and particleKarY. The outline
	 * emitter has zero radii, so each emits from a single point. Spawning is switched off, so
	 * nothing appears until a caller enables it. The systems spawn 0 to 100 particles per second,
	 * hold at most 50, and each particle lives 0.5 seconds.
	 */
	public void addParticle() {

		particleEmitterBall1 = new CircleOutlineParticleEmitter(
				particleKarX * 0.5f, particleKarY * 0.5f, 0, 0);
		particleSystemBall1 = new SpriteParticleSystem(particleEmitterBall1,
				0.0f, 100.0f, 50, textureRegionParticleTest, mEngine
						.getVertexBufferObjectManager());
		particleSystemBall1
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						-0.0f, +75.0f, -75.0f, +75.0f));
		particleSystemBall1
				.addParticleInitializer(new RotationParticleInitializer<Sprite>(
						90.0f, 270.0f));

		particleSystemBall1
				.addParticleModifier(new ScaleParticleModifier<Sprite>(1f, 0f,
						0.75f, 1f));

		particleSystemBall1
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						0.5f));
		particleSystemBall1.setParticlesSpawnEnabled(false);
		BaseExample.mScene.attachChild(particleSystemBall1);

		// Reassigns particleEmitterBall2, which addBallParticle2 also writes, so whichever of the
		// two methods runs last owns that field.
		particleEmitterBall2 = new CircleOutlineParticleEmitter(
				particleKarX * 0.5f, particleKarY * 0.5f, 0, 0);
		particleSystemBall2 = new SpriteParticleSystem(particleEmitterBall2,
				0.0f, 100.0f, 50, textureRegionParticleTest, mEngine
						.getVertexBufferObjectManager());
		particleSystemBall2
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						-0.0f, +75.0f, -75.0f, +75.0f));
		particleSystemBall2
				.addParticleInitializer(new RotationParticleInitializer<Sprite>(
						90.0f, 270.0f));

		particleSystemBall2
				.addParticleModifier(new ScaleParticleModifier<Sprite>(1f, 0f,
						0.75f, 1f));

		particleSystemBall2
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						0.5f));
		particleSystemBall2.setParticlesSpawnEnabled(false);
		BaseExample.mScene.attachChild(particleSystemBall2);

	}

	/**
	 * Swaps the image behind ball 1 or ball 2 by clearing its atlas and adding the other picture
	 * at (0, 0). Regions already cut from that atlas at that spot then draw the new image. The
	 * returned region is not kept. It requires at least two atlases in
	 * bitmapTextureAtlasPlayerList; with fewer, get(1) throws IndexOutOfBoundsException. Any other
	 * user data does nothing, and null user data throws NullPointerException.
	 */
	public void toggle(Object getUserData) {
		if (getUserData.equals("ball1")) {
			bitmapTextureAtlasPlayerList.get(0).clearTextureAtlasSources();
			mToggleBox1 = !mToggleBox1;
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					bitmapTextureAtlasPlayerList.get(0), this,
					(mToggleBox1) ? "top.png" : "top2.png", 0, 0);

		} else if (getUserData.equals("ball2")) {

			bitmapTextureAtlasPlayerList.get(1).clearTextureAtlasSources();
			mToggleBox2 = !mToggleBox2;
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					bitmapTextureAtlasPlayerList.get(1), this,
					(mToggleBox2) ? "top.png" : "top2.png", 0, 0);
		}

	}

	/**
	 * The local constants shadow the class-level ones, giving a steady 60 particles per second
	 * with up to 360 alive. The emitter is a circle outline of radius 10 centred at half of
	 * particleKarX and particleKarY.
	 */
	public void addBallParticle2() {
		final float RATE_MIN = 60;
		final float RATE_MAX = 60;
		final int PARTICLES_MAX = 360;
		particleEmitterBall2 = new CircleOutlineParticleEmitter(
				particleKarX * 0.5f, particleKarY * 0.5f, 10.0f);
		particleSystem2 = new SpriteParticleSystem(particleEmitterBall2,
				RATE_MIN, RATE_MAX, PARTICLES_MAX, textureRegionParticle,
				mEngine.getVertexBufferObjectManager());
		// Source-alpha-to-one blending is additive, so overlapping particles brighten each other
		// instead of covering one another.
		particleSystem2
				.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
						GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		particleSystem2
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						-2, 2, -20, -10));
		particleSystem2
				.addParticleInitializer(new RotationParticleInitializer<Sprite>(
						0, 360));

		particleSystem2
				.addParticleInitializer(new ColorParticleInitializer<Sprite>(1,
						1, 0));

		particleSystem2
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0f, 5f,
						1, 2));
		particleSystem2
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						0.5f));

		particleSystem2
				.addParticleModifier(new ColorParticleModifier<Sprite>(1f, 1f,
						1f, 1f, 0, 1, 2.5f, 5.5f));

		particleSystem2
				.addParticleModifier(new AlphaParticleModifier<Sprite>(1, 0,
						2.5f, 6.5f));
		// Built with spawning off, so a caller must enable it to show the effect.
		particleSystem2.setParticlesSpawnEnabled(false);
		BaseExample.mScene.attachChild(particleSystem2);

	}

	/**
	 * Same setup as addBallParticle2, but it stores the result in particleEmitterBall and
	 * particleSystem, so the two effects can be switched on separately.
	 */
	public void addBallParticle() {
		final float RATE_MIN = 60;
		final float RATE_MAX = 60;
		final int PARTICLES_MAX = 360;
		particleEmitterBall = new CircleOutlineParticleEmitter(
				particleKarX * 0.5f, particleKarY * 0.5f, 10.0f);
		particleSystem = new SpriteParticleSystem(particleEmitterBall, RATE_MIN,
				RATE_MAX, PARTICLES_MAX, textureRegionParticle, mEngine
						.getVertexBufferObjectManager());
		particleSystem
				.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
						GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						-2, 2, -20, -10));
		particleSystem
				.addParticleInitializer(new RotationParticleInitializer<Sprite>(
						0, 360));

		particleSystem
				.addParticleInitializer(new ColorParticleInitializer<Sprite>(1,
						1, 0));

		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0f, 5f,
						1, 2));
		particleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						0.5f));

		particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(
				1f, 1f, 1f, 1f, 0, 1, 2.5f, 5.5f));

		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
				1, 0, 2.5f, 6.5f));
		particleSystem.setParticlesSpawnEnabled(false);
		BaseExample.mScene.attachChild(particleSystem);

	}

	/**
	 * A slow effect of 8 to 12 particles per second, at most 20 alive, each living 6.5 seconds.
	 * The particles spawn anywhere inside a filled circle of radius 100.
	 */
	public void addBallParticle1() {
		final float RATE_MIN = 8;
		final float RATE_MAX = 12;
		final int PARTICLES_MAX = 20;
		Random rand = new Random();
		particleEmitterTest = new CircleParticleEmitter(particleKarX * 0.5f,
				particleKarY * 0.5f, 100.0f);
		particleSystemTest = new SpriteParticleSystem(particleEmitterTest,
				RATE_MIN, RATE_MAX, PARTICLES_MAX, textureRegionParticleTest,
				mEngine.getVertexBufferObjectManager());

		particleSystemTest
				.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
						GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));

		particleSystemTest
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						-0.0f, +75.0f, -75.0f, +75.0f));
		particleSystemTest
				.addParticleInitializer(new RotationParticleInitializer<Sprite>(
						0.0f, 360.0f));
		// The random colors are drawn once, while this method runs, so every particle from this
		// system shares them until the method is called again.
		particleSystemTest
				.addParticleInitializer(new ColorParticleInitializer<Sprite>(
						rand.nextFloat(), rand.nextFloat(), rand.nextFloat()));

		particleSystemTest
				.addParticleModifier(new ScaleParticleModifier<Sprite>(
						0.5f, 2f, 0f, 5f));
		particleSystemTest
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						6.5f));

		particleSystemTest
				.addParticleModifier(new ColorParticleModifier<Sprite>(
						1f, 1f, rand.nextFloat(), rand.nextFloat(), rand
								.nextFloat(), rand.nextFloat(), rand
								.nextFloat(), rand.nextFloat()));

		particleSystemTest
				.addParticleModifier(new AlphaParticleModifier<Sprite>(
						1f, 0f, 2.5f, 6.5f));

		particleSystemTest.setParticlesSpawnEnabled(false);
		BaseExample.mScene.attachChild(particleSystemTest);

	}

	/**
	 * Parses "level/enemy_path/<theme>.lvl" and copies into LevelContainer the path of the entity
	 * whose number equals the current level index plus one. Example: level index 2 matches
	 * number="3". Every entity element must carry all six attributes, even those that do not
	 * match, because they are read before the comparison. When istwoenemy is false, the second
	 * path arrays are left as they were. An IOException is only logged.
	 */
	public void levelEnemyPath() {
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("level/");
		levelLoader.registerEntityLoader("level",
				new IEntityLoader() {
					@Override
					public IEntity onLoadEntity(final String pEntityName,
							final Attributes pAttributes) {
						// The values are read only so that a root element missing width or height
						// throws; the numbers themselves are discarded.
						SAXUtils.getIntAttributeOrThrow(pAttributes, "width");
						SAXUtils.getIntAttributeOrThrow(pAttributes, "height");

						return BaseExample.mScene;
					}
				});
		levelLoader.registerEntityLoader(TAG_ENTITY, new IEntityLoader() {

			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {

				levelEnemyPathCountOf = SAXUtils.getIntAttributeOrThrow(
						pAttributes, TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_COUNT_OF);
				levelEnemeyPathPositionX = SAXUtils.getAttributeOrThrow(
						pAttributes, TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_POSITIONX);
				levelEnemeyPathPositionY = SAXUtils.getAttributeOrThrow(
						pAttributes, TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_POSITIONY);
				levelEnemeyPathPositionX2 = SAXUtils.getAttributeOrThrow(
						pAttributes, TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_POSITIONX2);
				levelEnemeyPathPositionY2 = SAXUtils.getAttributeOrThrow(
						pAttributes, TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_POSITIONY2);
				levelEnemeyPathIsTwoEnemy = SAXUtils
						.getBooleanAttributeOrThrow(pAttributes,
								TAG_ENTITY_ATTRIBUTE_LEVEL_ENEMY_PATH_ISTWOENEMY);
				if (levelEnemyPathCountOf == LevelContainer.getCurrent() + 1) {
					Log.d("MazeTilt", "sonuç : ");
					LevelContainer.setLevelEnemyPathCountOf(levelEnemyPathCountOf);
					LevelContainer.setLevelEnemeyPathPositionX(LevelContainer
							.getFloatArrayFromString(levelEnemeyPathPositionX));
					LevelContainer.setLevelEnemeyPathPositionY(LevelContainer
							.getFloatArrayFromString(levelEnemeyPathPositionY));

					if (levelEnemeyPathIsTwoEnemy) {
						LevelContainer
								.setLevelEnemeyPathPositionX2(LevelContainer
										.getFloatArrayFromString(levelEnemeyPathPositionX2));
						LevelContainer
								.setLevelEnemeyPathPositionY2(LevelContainer
										.getFloatArrayFromString(levelEnemeyPathPositionY2));
					}
				}
				// Returns no entity, so path elements add nothing to the scene; their only effect
				// is the LevelContainer update.
				return null;
			}
		});

		try {
			levelLoader.loadLevelFromAsset(this.getAssets(), "enemy_path/"
					+ gameCategoriesCreate() + ".lvl");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	/**
	 * Loads "level/sprite/<theme>/<level+1>.lvl" and builds every listed entity through addEntity.
	 * Example: pink theme with level index 0 reads level/sprite/pink/1.lvl. mScene, mPhysicsWorld
	 * and the textures from onCreateResources must already exist. An IOException is logged, and
	 * the level is then left without entities.
	 */
	public void levelLoaderSpriteToPosition() {

		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("level/");

		levelLoader.registerEntityLoader("level",
				new IEntityLoader() {
					@Override
					public IEntity onLoadEntity(final String pEntityName,
							final Attributes pAttributes) {
						SAXUtils.getIntAttributeOrThrow(pAttributes, "width");
						SAXUtils.getIntAttributeOrThrow(pAttributes, "height");

						return BaseExample.mScene;
					}
				});

		levelLoader.registerEntityLoader(TAG_ENTITY, new IEntityLoader() {

			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {

				final int x = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_X);
				final int y = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_Y);
				final int width = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_WIDTH);
				final int height = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_HEIGHT);

				final String type = SAXUtils.getAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_TYPE);
				final String name = SAXUtils.getAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_NAME);

				final String bodytype = SAXUtils.getAttributeOrThrow(
						pAttributes, TAG_ENTITY_ATTRIBUTE_BODY_TYPE);

				// The constant used here has the value "enabled", so every entity element must
				// carry an enabled attribute, not only coins.
				final String enabled = SAXUtils.getAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENABLED);

				// Reads textureRegionsEnemyBall for every entity, so it fails unless
				// onCreateResources has already run.
				Log
						.d("MazeTilt", "name: " + name
								+ " texture textureRegionsEnemyBall.getWidth(): "
								+ textureRegionsEnemyBall.getWidth()
								+ "  texture textureRegionsEnemyBall.getHeight(): "
								+ textureRegionsEnemyBall.getHeight());
				final VertexBufferObjectManager vertexBufferObjectManager = getVertexBufferObjectManager();

				return addEntity(mScene, mPhysicsWorld, x, y, width, height,
						type, name, bodytype, enabled, vertexBufferObjectManager);
			}

		});

		try {
			levelLoader.loadLevelFromAsset(this.getAssets(), "sprite/"
					+ gameCategoriesCreate() + "/"
					+ (LevelContainer.getCurrent() + 1) + ".lvl");
			Log.d("MazeTilt", "sprite: " + "sprite/" + gameCategoriesCreate()
					+ "/" + (LevelContainer.getCurrent() + 1) + ".lvl");

		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	/**
	 * Builds one sprite, and for some types a body, from a parsed entity, choosing the branch by
	 * type. The name must equal the type, ignoring case; otherwise IllegalArgumentException is
	 * thrown out of the level loader. Coins, balls and slow and fast objects get circle bodies
	 * linked by a PhysicsConnector. Targets, black holes and enemies get only sprites with
	 * modifiers. A type that matches no branch builds nothing.
	 */
	private IEntity addEntity(final Scene pScene,
			final PhysicsWorld pPhysicsworld, final float pX, final float pY,
			final int pWidth, final int pHeight, final String pType,
			final String pName, final String pBodyType, final String pEnabled,
			VertexBufferObjectManager vertexBufferObjectManager) {

		if (pType.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_COINS)) {
			if (pName.equalsIgnoreCase("coins")) {
				coinsCount++;

				this.entity = new AnimatedSprite(pX, pY, pWidth,
						pHeight, this.mcoinsTextureRegion, vertexBufferObjectManager);
				entity.setUserData("coins" + coinsCount);

				// Static sensor circle sized from the sprite. The coin stays in place and reports
				// contacts, but balls do not bounce off it.
				this.entityBody = PhysicsFactory.createCircleBody(
						mPhysicsWorld, entity, BodyDef.BodyType.StaticBody,
						GHOST_FIXTURE_DEF);

				// The body carries the same string as the sprite, so a contact callback that sees
				// only the body can look the sprite up in coinsSpriteHashMap.
				entityBody.setUserData("coins" + coinsCount);

				// liste ekle
				coinsSpriteHashMap.put(entity.getUserData().toString(),
						entity);
				coinsSpritesList.add(entity);

				try {
					// Shows each of the two coin frames for 200 ms. The connector's two true flags
					// copy both the body's position and its rotation onto the sprite.
					entity.animate(200);
					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
							entity, entityBody, true, true));

				} catch (NullPointerException ne) {
					ne.printStackTrace();
				}

				// sprite görünürlüğünü belirle
				if (pEnabled.equalsIgnoreCase("false")) {
					LevelContainer.setCoinsActive(false);
					entity.setVisible(false);
					entityBody.setActive(false);
				} else {
					LevelContainer.setCoinsActive(true);
					entity.setVisible(true);
					entityBody.setActive(true);

					// liste ekle
					coinsSpriteHashMap.put(entity.getUserData().toString(),
							entity);
					coinsSpritesList.add(entity);
				}
			} else {
				throw new IllegalArgumentException();
			}
		}

		else if (pType.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BALL)) {
			if (pName.equalsIgnoreCase("ball")) {
				ballCount++;

				// Fixed radius for the ball body, independent of the width and height given in the
				// level file.
				final float size = 12.2f;

				this.entity = new AnimatedSprite(pX, pY, pWidth, pHeight,
						this.textureRegionsPlayer, vertexBufferObjectManager);
				entity.setUserData("ball" + ballCount);

				// A dynamic body built with BALL_NORMAL_FIXTURE_DEF, so it moves under the world's
				// gravity and collides with the non-sensor bodies. It is created at the sprite's
				// own coordinates.
				this.entityBody = PhysicsFactory.createCircleBody(
						mPhysicsWorld, entity.getX(), entity.getY(), size,
						BodyDef.BodyType.DynamicBody, BALL_NORMAL_FIXTURE_DEF);
				entityBody.setUserData("ball" + ballCount);

				// liste ekle
				ballSpriteHashMap.put(entity.getUserData().toString(),
						entity);
				ballBodyList.add(entityBody);
				ballSpritesList.add(entity);

				try {
					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
							entity, entityBody, true, true));

				} catch (NullPointerException ne) {
					ne.printStackTrace();
				}
			} else {
				throw new IllegalArgumentException();
			}
		}

		else if (pType.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TARGET)) {
			if (pName.equalsIgnoreCase("target")) {
				targetCount++;

				// Targets get no physics body, so any overlap test against them has to go through
				// targetSpritesList or targetSpriteHashMap.
				this.entity = new AnimatedSprite(pX, pY, pWidth,
						pHeight, this.textureRegionMazeHoleEmptyPic, vertexBufferObjectManager);
				entity.setUserData("target" + targetCount);

				// liste ekle
				targetSpriteHashMap.put(entity.getUserData().toString(),
						entity);
				targetSpritesList.add(entity);

				try {
					// Scales from 1 to 1.5 over 3 seconds and back over another 3, so each pulse
					// lasts 6 seconds, repeated indefinitely.
					IEntityModifier entityModifierBallRing = new LoopEntityModifier(
							new SequenceEntityModifier(new ScaleModifier(3f,
									1f, 1.5f), new ScaleModifier(3f, 1.5f, 1f)));

					entity.registerEntityModifier(entityModifierBallRing
							.deepCopy());
				} catch (NullPointerException ne) {
					ne.printStackTrace();
				}
			} else {
				throw new IllegalArgumentException();
			}
		}

		else if (pType.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_SLOW_OBJECT)) {
			if (pName.equalsIgnoreCase("slowobject")) {
				slowObjectCount++;

				final float size = 12.2f;

				this.entity = new AnimatedSprite(pX, pY, pWidth,
						pHeight, this.textureRegionSlowObject, vertexBufferObjectManager);
				entity.setUserData("slowObject" + slowObjectCount);

				// Same 12.2 radius as the ball, but static and a sensor, so the ball passes over
				// it while a contact is still reported.
				this.entityBody = PhysicsFactory.createCircleBody(
						mPhysicsWorld, entity.getX(), entity.getY(), size,
						BodyDef.BodyType.StaticBody, GHOST_FIXTURE_DEF);
				entityBody.setUserData("slowObject" + slowObjectCount);

				// liste ekle
				hashMapSpriteSlowObject.put(entity.getUserData().toString(),
						entity);
				listBodySlowObject.add(entityBody);
				listSpriteSlowObject.add(entity);

				try {
					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
							entity, entityBody, true, true));

				} catch (NullPointerException ne) {
					ne.printStackTrace();
				}
			} else {
				throw new IllegalArgumentException();
			}
		} else if (pType.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_FAST_OBJECT)) {
			if (pName.equalsIgnoreCase("fastobject")) {
				fastObjectCount++;

				final float size = 12.2f;

				this.entity = new AnimatedSprite(pX, pY, pWidth,
						pHeight, this.textureRegionFastObject, vertexBufferObjectManager);
				entity.setUserData("fastObject" + fastObjectCount);

				// Built like the slow object, but tagged "fastObjectN" and stored in the
				// fast-object lists, so contact handlers can tell the two apart by prefix.
				this.entityBody = PhysicsFactory.createCircleBody(
						mPhysicsWorld, entity.getX(), entity.getY(), size,
						BodyDef.BodyType.StaticBody, GHOST_FIXTURE_DEF);
				entityBody.setUserData("fastObject" + fastObjectCount);

				// liste ekle
				hashMapSpriteFastObject.put(entity.getUserData().toString(),
						entity);
				listBodyFastObject.add(entityBody);
				listSpriteFastObject.add(entity);

				try {
					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
							entity, entityBody, true, true));

				} catch (NullPointerException ne) {
					ne.printStackTrace();
				}
			} else {
				throw new IllegalArgumentException();
			}
		} else if (pType.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BLACK_HOLE)) {
			if (pName.equalsIgnoreCase("blackhole")) {
				blackHoleCount++;

				// Black holes get no body, only a sprite in blackHoleSpritesList, so detecting
				// them relies on the sprite list.
				this.entity = new AnimatedSprite(pX, pY, pWidth,
						pHeight, this.blackHoleTextureRegion, vertexBufferObjectManager);
				entity.setUserData("blackhole" + blackHoleCount);

				// liste ekle

				blackHoleSpritesList.add(entity);

				try {

					// Two 10-second rotations run in parallel on the same sprite inside a loop, so
					// the pair restarts every 10 seconds.
					final IEntityModifier blackHoleModifier = (new LoopEntityModifier(
							new SequenceEntityModifier(

									new ParallelEntityModifier(
											new RotationModifier(10, 0, -360),
											new RotationModifier(10, 0, 360)))));

					entity.registerEntityModifier(blackHoleModifier);
				} catch (NullPointerException ne) {
					ne.printStackTrace();
				}
			} else {
				throw new IllegalArgumentException();
			}
		} else if (pType.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY)) {
			if (pName.equalsIgnoreCase("enemy")) {
				enemyCount++;

				this.entity = new AnimatedSprite(pX, pY, pWidth, pHeight,
						this.textureRegionsEnemyBall, vertexBufferObjectManager);
				// One full spin per second, repeated indefinitely, independent of the path
				// movement added below.
				entity.registerEntityModifier(new LoopEntityModifier(
						new RotationModifier(1, 0, 360)));
				entity.setUserData("enemy"+enemyCount);
				
				
				// liste ekle

				enemySpriteHashMap.put(entity.getUserData().toString(),
						entity);
				enemySpritesList.add(entity);
				
				// Each enemy gets its own random spline tension between -0.5 and 0.5, so the curve
				// through the same control points differs from run to run.
				float TENSION = MathUtils.random(-0.5f, +0.5f);
				
				// Passes the zero-based index of the enemy just added. The first enemy follows the
				// first path and the second follows the second path; any further enemy falls into
				// the default case and does not move along a path. This matches the new sprite
				// only if enemySpritesList was empty before this level's first enemy.
				addEnemyPath(BaseExample.mScene,   TENSION,  enemySpritesList,  enemyCount-1);
			} else {
				throw new IllegalArgumentException();
			}
		}
		return entity;
	}

	/**
	 * Attaches a looping spline movement to the enemy at index i, built from the path arrays that
	 * levelEnemyPath stored in LevelContainer. The X array's length sets the number of control
	 * points, so the matching Y array must be at least as long.
	 */
	private void addEnemyPath(Scene mScene, float TENSION,
			List<Sprite> enemySprite, int i) {

		switch (i) {
		
		
		case 0: {
			final CardinalSplineMoveModifier.CardinalSplineMoveModifierConfig catmullRomMoveModifierConfigForBall = new CardinalSplineMoveModifier.CardinalSplineMoveModifierConfig(
					LevelContainer.getLevelEnemeyPathPositionX().length,
					TENSION);
			for (int j = 0; j < LevelContainer.getLevelEnemeyPathPositionX().length; j++) {
				// 12.5 is subtracted from both coordinates of every control point. Example: a
				// stored point (100, 200) becomes (87.5, 187.5).
				catmullRomMoveModifierConfigForBall.setControlPoint(
						j,
						LevelContainer.getLevelEnemeyPathPositionX()[j] - 12.5f,
						LevelContainer.getLevelEnemeyPathPositionY()[j] - 12.5f);

			}

			// One pass takes DURATION (15) seconds at a constant speed because of EaseLinear, and
			// the loop restarts it indefinitely.
			enemySprite.get(i).registerEntityModifier(
					new LoopEntityModifier(new CardinalSplineMoveModifier(DURATION,
							catmullRomMoveModifierConfigForBall,
							EaseLinear.getInstance())));
			
			break;
		}

		case 1: {
			final CardinalSplineMoveModifier.CardinalSplineMoveModifierConfig catmullRomMoveModifierConfigForEnemy = new CardinalSplineMoveModifier.CardinalSplineMoveModifierConfig(
					LevelContainer.getLevelEnemeyPathPositionX2().length,
					TENSION);
			// Same construction as case 0, but it reads the second path arrays, which
			// levelEnemyPath fills only when the matching element has istwoenemy set to true.
			for (int j = 0; j < LevelContainer.getLevelEnemeyPathPositionX2().length; j++) {
				catmullRomMoveModifierConfigForEnemy.setControlPoint(j,
						LevelContainer.getLevelEnemeyPathPositionX2()[j] - 12.5f,
						LevelContainer.getLevelEnemeyPathPositionY2()[j] - 12.5f);

			}

			enemySprite.get(i).registerEntityModifier(
					new LoopEntityModifier(new CardinalSplineMoveModifier(DURATION,
							catmullRomMoveModifierConfigForEnemy,
							EaseLinear.getInstance())));
			break;
		}

		default:
			break;
		}

	}

	/**
	 * Reports whether the current level of the given theme has its all-diamonds flag set. It reads
	 * a per-theme string from SharedPreferences; when nothing is stored, the default is
	 * LevelContainer's in-memory array turned into a string. The string is converted to an int
	 * array, and the entry at the current level index is tested. Example: an array of [1, 0, ...]
	 * with current level 0 returns true. A theme outside 0 to 3 leaves the array null and throws
	 * NullPointerException, and an index past the array's end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private boolean isAllDiamondCollected(int whichColor) {

		int[] intArrayLevelAllDiamondCollectItems = null;

		SharedPreferences settings = getSharedPreferences(
				"shareAppRise_preferences", MODE_PRIVATE);
		settings.edit();

		if (whichColor == BLUE) {
			String getPreferencesLevelsAllDiamondCollectBlueString = settings
					.getString("SUB_LEVEL_ALL_DIAMOND_COLLECT_BLUE",
							MazeTiltMainActivity
									.getStringFromIntArray(LevelContainer.intArrayLevelAllDiamondCollectBlueItems));

			intArrayLevelAllDiamondCollectItems = MazeTiltMainActivity
					.getIntArrayFromString(getPreferencesLevelsAllDiamondCollectBlueString);

		}
		if (whichColor == YELLOW) {
			String getPreferencesLevelsAllDiamondCollectYellowString = settings
					.getString(
							"SUB_LEVEL_ALL_DIAMOND_COLLECT_YELLOW", MazeTiltMainActivity
									.getStringFromIntArray(LevelContainer.intArrayLevelAllDiamondCollectYellowItems));

			intArrayLevelAllDiamondCollectItems = MazeTiltMainActivity
					.getIntArrayFromString(getPreferencesLevelsAllDiamondCollectYellowString);
		}
		if (whichColor == PINK) {
			String getPreferencesLevelsAllDiamondCollectPinkString = settings
					.getString("SUB_LEVEL_ALL_DIAMOND_COLLECT_PINK",
							MazeTiltMainActivity
									.getStringFromIntArray(LevelContainer.intArrayLevelAllDiamondCollectPinkItems));

			intArrayLevelAllDiamondCollectItems = MazeTiltMainActivity
					.getIntArrayFromString(getPreferencesLevelsAllDiamondCollectPinkString);
		}
		if (whichColor == GREEN) {
			String getPreferencesLevelsAllDiamondCollectGreenString = settings
					.getString(
							"SUB_LEVEL_ALL_DIAMOND_COLLECT_GREEN", MazeTiltMainActivity
									.getStringFromIntArray(LevelContainer.intArrayLevelAllDiamondCollectGreenItems));

			intArrayLevelAllDiamondCollectItems = MazeTiltMainActivity
					.getIntArrayFromString(getPreferencesLevelsAllDiamondCollectGreenString);
		}
		boolean state =false;
		// Only the value 1 counts as collected; any other stored number yields false.
		if(intArrayLevelAllDiamondCollectItems[LevelContainer.getCurrent()]==1){
			state=true;
		}else{
			state=false;
		}
			
		

		return state;
	}

}
