/*
 * Shows the level grid for one colour category that was picked earlier, as an AndEngine scene
 * inside an Android layout that also holds an ad banner. onCreateResources loads textures, fonts
 * and sounds. onCreateScene then reads the saved level states from shared preferences, builds a
 * HUD with a back button and a diamond counter, and calls subLevelCreate with the category index
 * kept in LevelContainer. subLevelCreate picks that category's background, arrays and preference
 * keys and passes them to subLevelSpritesCreate. That method lays out one button per level, then
 * overlays diamond counts and prices. Tapping an open level stores the choice in LevelContainer
 * and starts the game activity; tapping a locked one either spends diamonds to unlock it or shows
 * the not-enough-diamonds scene.
 */
package com.ixvadex.mazetiltlibrary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.scrollscene.ScrollScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.adt.list.SmartList;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseQuadIn;

/**
 * Implements AdListener so the banner container can stay hidden until onReceiveAd reports that an
 * ad has arrived.
 */
public class SubMenuCategoriesSelectedActivity extends LayoutGameActivity implements AdListener{
	/**
	 * Read only by the log line in levelsSetOnCliks.
	 */
	public static int active_level;
	/**
	 * levelsSetOnCliks has a parameter with this same name, so inside that method the parameter
	 * hides this field.
	 */
	public static int current_level;

	protected static int FONT_SIZE = 24;
	/**
	 * Horizontal start and step for the level-button grid; each further column moves right by this
	 * value plus 20, which is 108 units.
	 */
	protected static int PADDINGX = 88;
	/**
	 * Vertical start of the level-button grid; each new row moves down by twice this value, which
	 * is 144 units.
	 */
	protected static int PADDINGY = 72;
	/**
	 * Category indices 0 to 3, matching the iLevel values handled in subLevelCreate and the
	 * colours chosen in getGameSuccesTextColor.
	 */
	protected static int BLUE = 0;
	protected static int YELLOW = 1;
	protected static int PINK = 2;
	protected static int GREEN = 3;

	protected static int MAINLEVELITEMSLOCK = 4;
	protected static int MAINLEVELITEMSUNLOCK = 4;
	protected static int MAINLEVELPROGRESSITEMS = 4;
	protected static int MAINLEVELPROGRESSLINEITEMS = 4;

	/**
	 * Number of lock images, unlock images and backgrounds loaded in onCreateResources, one per
	 * category; the resulting lists are indexed by category index.
	 */
	protected static int SUBMENUITEMSLOCK = 4;
	protected static int SUBMENUITEMSUNLOCK = 4;
	protected static int SUBMENUBACKGROUNDITEMS = 4;
	
	/**
	 * Passed to subLevelSpritesCreate as SUBMENUITEMS, but the button loop there is bounded by the
	 * length of the level-state array instead.
	 */
	protected static int SUBMENUITEMSBLUE  = 15;
	protected static int SUBMENUITEMSYELLOW  = 15;
	protected static int SUBMENUITEMSPINK  = 15;
	protected static int SUBMENUITEMSGREEN = 15;

	protected static int MAINMENUBACKGROUNDS = 4;

	private static final Class<MainMenuCategoriesSelectedActivity> GOTO_ACTIVITY;
	static {
		// Destination of onBackPressed.
		GOTO_ACTIVITY = MainMenuCategoriesSelectedActivity.class;
	}
		
	//===========================================================
	// Fields
	//===========================================================

	private float CAMERA_WIDTH = 480;
	/**
	 * Virtual screen size used by the camera, by the resolution policy and by the grid wrap test,
	 * which compares x against half this width.
	 */
	private float CAMERA_HEIGHT = 800;
	
	private Camera mCamera;
	private Camera mZoomCamera;
	private Scene mScene;
	private Scene mSubLevelScene;
	private Rectangle scrollBar;

	private SurfaceScrollDetector mScrollDetector;
	private ClickDetector mClickDetector;
	private PinchZoomDetector mPinchZoomDetector;
	private float mPinchZoomStartedCameraZoomFactor;

	private float mMinX = 0;
	private float mMaxX = 0;
	private float mCurrentX = 0;

	private int iItemClicked = -1;
	/**
	 * Index of the level last tapped in the grid; the purchase path uses it to look up the price
	 * and to write the unlock.
	 */
	private int subLevelItemClicked = -1;
	public static float xTarget;
	public static float yTarget;
	public static float levelTargetScale;
	
	private List<TextureRegion> mainLevelColumnsLockList = new ArrayList<TextureRegion>();
	private List<TextureRegion> mainLevelColumnsUnLockList = new ArrayList<TextureRegion>();;
	private List<TextureRegion> mainLevelProgressColumnsList = new ArrayList<TextureRegion>();;
	private List<TextureRegion> mainLevelProgressLineColumnsList = new ArrayList<TextureRegion>();;

	/**
	 * Filled in onCreateResources in category order, so get(categoryIndex) returns that category's
	 * lock or unlock image.
	 */
	private List<ITiledTextureRegion> subLevelcolumnsLockList = new ArrayList<ITiledTextureRegion>();
	private List<ITiledTextureRegion> subLevelcolumnsUnLockList = new ArrayList<ITiledTextureRegion>();
	private List<TextureRegion> subLevelBackgroundList = new ArrayList<TextureRegion>();
	private List<TextureRegion> mainMenuBackgroundsList = new ArrayList<TextureRegion>();
	private List<Sprite> mainLevelProgressLineSprite = new ArrayList<Sprite>();;	

	/**
	 * One entry per level is appended by getDiamondTextItems and getLevelPriceTextItems;
	 * getDiamond and getLevelPrice then walk the lists by position.
	 */
	private List<Integer> listSubLevelDiamond = new ArrayList<Integer>();
	private List<Integer> listSubLevelPrice = new ArrayList<Integer>();
	private SmartList<Text> mainLevelProgressTextColumnsSprite = new SmartList<Text>();	

	private List<Sprite> columnsSprite = new ArrayList<Sprite>();
	private List<Sprite> mainLevelProgressSprite = new ArrayList<Sprite>();
	/**
	 * Level buttons in creation order, so position i is level i; getLevelPrice relies on this to
	 * attach each price to the right button.
	 */
	private List<Sprite> subLevelcolumnsSprite = new ArrayList<Sprite>();

	private Sprite levelStarSprite;
	LevelContainer levelContainer = new LevelContainer(); 
	private int current_sub_level;
	
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	private ITiledTextureRegion mBulletTextureRegion;
	private ITiledTextureRegion tiledTextureRegionBackButton;
	private ITiledTextureRegion tiledTextureRegionGotoMarket;
	
	private BitmapTextureAtlas mMenuBackBitmapTextureAtlas;
	
	private BitmapTextureAtlas mMenuBackgroundTextureAtlas, mMenuBackgroundTextureAtlas1;
	private TextureRegion mMenuBackgroundTextureRegion, mMenuBackgroundTextureRegion1;
	private Sprite spriteBackground1;
	private SpriteBackground subLevelBackgroundSprite;
	private SpriteBackground spriteBackground;

	private HUD hud;
	private boolean isBackButtonPressed = false;
	private boolean isSubLevelShowed = false;
	private boolean isMainClick = false;
	private boolean onScrollState;
	
	private Sound allButtonSound;
	private Sound cash_sound;
	/**
	 * Per-level states decoded in getSharedPrefLevelStateArray, one entry per level, compared
	 * against the LevelContainer.LEVEL_* values.
	 */
	private int[] levelsBlueArray;
	private int[] levelsYellowArray;
	private int[] levelsPinkArray;
	private int[] levelsGreenArray;
	
	/**
	 * Stored diamond values per level; getDiamond divides them by a per-category weight before
	 * showing them.
	 */
	private int[] levelsDiamondBlueArray;
	private int[] levelsDiamondYellowArray;
	private int[] levelsDiamondPinkArray;
	private int[] levelsDiamondGreenArray;
	

	/**
	 * Per-level maximum, shown as the right-hand side of each "collected/max" label.
	 */
	private int[] intArrayLevelMaximumCoinsCountBlueItems;
	private int[] intArrayLevelMaximumCoinsCountYellowItems;	
	private int[] intArrayLevelMaximumCoinsCountPinkItems;
	private int[] intArrayLevelMaximumCoinsCountGreenItems;

	private	ButtonSprite sprite;
	private ButtonSprite subLevelStarsSprite;
	/**
	 * Holds the most recently created level button; once the grid loop ends this is the last
	 * level's button.
	 */
	private ButtonSprite subLevelSprite;

	private int lock_main_level;
	private int unlock_main_level;
	
	private int lock_sub_level;
	private int unlock_sub_level;

	private StrokeFont mGameTimeFont;
	
	private Font mFont;
	private Font fontDiamondTexts;
	private BitmapTextureAtlas fontTextureDiamondTexts;
	private BitmapTextureAtlas mFontTexture;
	AdView addBanner;
	protected ButtonSprite spriteButtonBack;
		
	LinearLayout linearLayoutBannerContainer;
	
	/**
	 * Child scene shown over mScene when the player taps the diamond counter or lacks diamonds for
	 * a locked level; the HUD items are hidden while it is up.
	 */
	private SceneNotEnoughDiamondAndMarket sceneNotEnoughDiamondAndMarket;
	private Entity pageIndicator;
	
	private int UNLOCK_SUB_LEVEL_BLUE;
	private int UNLOCK_SUB_LEVEL_GREEN;
	private int UNLOCK_SUB_LEVEL_PINK;
	private int UNLOCK_SUB_LEVEL_YELLOW;
	
	/**
	 * Shared with sceneNotEnoughDiamondAndMarket; used for the sound setting, the diamond total,
	 * unlock arrays and purchase records.
	 */
	Helper helper = new Helper(this);
	
	/**
	 * Null until runnableTotalDiamondTextRefresh first runs; that runnable replaces it with a new
	 * Text each time it runs.
	 */
	protected Text textTotalNumberOfDiamondCount = null;
	protected BitmapTextureAtlas bitmapmMenuTextureQuit;
	protected BitmapTextureAtlas bitmapmMenuTextureQuit_active;
	protected ButtonSprite spriteTotalNumberOfDiamondCount;
	
	/**
	 * Starts the analytics session with location reporting turned off; onStop ends the same
	 * session.
	 */
	@Override
	protected void onStart(){
		 FlurryAgent.setReportLocation(false);
		    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		 super.onStart();
	}
	
	@Override
	protected void onStop(){
	       FlurryAgent.onEndSession(this);
	       super.onStop();
}
	
	/**
	 * Uses a fixed portrait orientation, with a ratio policy that keeps the 480:800 aspect. Sound
	 * and music are enabled so that SoundFactory can create sounds in onCreateResources.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {

		mZoomCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, 
				new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), mZoomCamera);
		
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
	
		return engineOptions;
	}
	
	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		// The base path is prefixed to asset names, so "button.ogg" is read from mfx/. If loading
		// fails, the error is logged and allButtonSound stays null.
		SoundFactory.setAssetBasePath("mfx/");
		try {
			allButtonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), SubMenuCategoriesSelectedActivity.this, "button.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		FontFactory.setAssetBasePath("font/");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// These locals are reused by the loops below; each pass creates and loads its own atlas
		// that holds a single image.
		BitmapTextureAtlas mMenuBitmapTextureAtlas;
		ITiledTextureRegion mMenuTextureRegion;
		
		// The columns indicating whether the level is lock or leve is unlock
		for (int i=0; i<SUBMENUITEMSLOCK; i++) {
			// Each image is split into two tiles side by side, which ButtonSprite uses as its
			// normal and pressed looks. Files are named 0.png to 3.png by category index.
			mMenuBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 167, 84, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuBitmapTextureAtlas, this, "level_select/sub_level/locks/" + i + ".png", 0, 0, 2, 1);
			this.mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			subLevelcolumnsLockList.add(mMenuTextureRegion);		
		}

		// The columns indicating whether the level is lock or leve is unlock
		for (int i=0; i<SUBMENUITEMSUNLOCK; i++) {
			// Unlock images are loaded the same way as the lock images, from the unlocks folder,
			// with the same two-tile split.
			mMenuBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 156, 178, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuBitmapTextureAtlas, this, "level_select/sub_level/unlocks/" + i + ".png", 0, 0, 2, 1);
			this.mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			subLevelcolumnsUnLockList.add(mMenuTextureRegion);		
		}
		
		// The background menu of sublevel scene
		for (int i=0; i<SUBMENUBACKGROUNDITEMS; i++) {
			// Each category background is one large untiled region loaded into its own atlas.
			mMenuBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			final TextureRegion backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuBitmapTextureAtlas, this, "level_select/sub_level/back" + "/" + i + ".png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			subLevelBackgroundList.add(backgroundTextureRegion);
		}
		
		// The back button and the diamond-counter button both use two-tile images for their normal
		// and pressed states.
		final BitmapTextureAtlas bitmpBitmapTextureAtlasBackButton = new BitmapTextureAtlas(getTextureManager(), 167, 84, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		tiledTextureRegionBackButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmpBitmapTextureAtlasBackButton, this, "buttons/back.png", 0, 0, 2, 1);
		this.mEngine.getTextureManager().loadTexture(bitmpBitmapTextureAtlasBackButton);
		
		
		final BitmapTextureAtlas bitmapTextureAtlasGotoMarket = new BitmapTextureAtlas(getTextureManager(), 270, 40, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		tiledTextureRegionGotoMarket = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlasGotoMarket, this, "toplam_elmas.png", 0, 0, 2, 1);
		this.mEngine.getTextureManager().loadTexture(bitmapTextureAtlasGotoMarket);
		
		this.mFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Font built from the platform default typeface at size 28 in white; its atlas texture and
		// the font are both loaded.
		this.mFont = new Font(this.getFontManager(), this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 28, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontTexture);
		this.getFontManager().loadFont(mFont);
		
		FontFactory.setAssetBasePath("font/");
		
		this.fontTextureDiamondTexts = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Stroke font at size 24, not antialiased, with a stroke width of 0. Its fill colour comes
		// from the selected category, so LevelContainer must already hold that index when
		// resources load. It is used for the diamond labels and the total-diamond counter.
		this.fontDiamondTexts = FontFactory.createStrokeFromAsset(this.getFontManager(), this.fontTextureDiamondTexts, this.getAssets(), "wwDigital.ttf", 24, false, getGameSuccesTextColor(LevelContainer.getMainLevelItemClick()), 0, Color.BLACK);
		this.fontDiamondTexts.load();
		
	
		BitmapTextureAtlas gameTimeFontTexture = new BitmapTextureAtlas (getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Antialiased at size 24, with a black outline of width 2 and the category colour as fill;
		// used for level prices.
		mGameTimeFont = FontFactory.createStrokeFromAsset(getFontManager(), gameTimeFontTexture, this.getAssets(), "wwDigital.ttf", 24, true, getGameSuccesTextColor(LevelContainer.getMainLevelItemClick()), 2, Color.BLACK);
		mGameTimeFont.load();
		
		// Created once here and reused for every "not enough diamonds" case and every counter tap.
		sceneNotEnoughDiamondAndMarket = new SceneNotEnoughDiamondAndMarket(this,mZoomCamera, "SubMenu", helper);
		
		// Signals the engine to go on to onCreateScene, so it has to stay after all texture and
		// font loading.
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		this.mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new Scene();
		mSubLevelScene = new ScrollScene();
		
		// Must run before subLevelCreate, because button images, diamond labels and prices are all
		// read from the arrays it fills.
		getSharedPrefLevelStateArray();


		// hud
		hud = new HUD();

		
		// Placed on the HUD at x 400 and scaled to 0.75, so it keeps a fixed spot over the scene;
		// it is registered as a touch area on mScene so taps reach it.
		spriteButtonBack = new ButtonSprite(
				400, 0, tiledTextureRegionBackButton,
				this.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// The engine calls click listeners, so switching activities is posted to
						// the Android UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Intent playGame = new Intent(SubMenuCategoriesSelectedActivity.this, MainMenuCategoriesSelectedActivity.class);
								SubMenuCategoriesSelectedActivity.this.startActivity(playGame);
								SubMenuCategoriesSelectedActivity.this.finish();
								System.gc();
							}});

					}
				});
		spriteButtonBack.setScale(0.75f);
		hud.attachChild(spriteButtonBack);
		mScene.registerTouchArea(spriteButtonBack);
		
		
		// Button at the top-left corner of the HUD; the total-diamond Text is later drawn on top
		// of it at (35, 4.5).
		spriteTotalNumberOfDiamondCount = new ButtonSprite(0, 0,
				tiledTextureRegionGotoMarket, this.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(
							ButtonSprite pButtonSprite,
							float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// With flags false, true, true, mScene keeps drawing behind the child
						// scene but stops updating and stops taking touches.
						mScene.setChildScene(sceneNotEnoughDiamondAndMarket, false, true, true);
						textTotalNumberOfDiamondCount.setVisible(false);
						spriteButtonBack.setVisible(false);
						spriteTotalNumberOfDiamondCount.setVisible(false);
					}
				});
				hud.attachChild(spriteTotalNumberOfDiamondCount);
			mScene.registerTouchArea(spriteTotalNumberOfDiamondCount);
			
		// Attaching the HUD to the camera draws these items over whatever the scene shows.
		mZoomCamera.setHUD(hud);
		// The category index comes from the main menu; -1 builds no grid.
		subLevelCreate(LevelContainer.getMainLevelItemClick());
		// With action-down binding, the entity that got the first touch keeps receiving move and
		// up events even after the finger slides off, so a button can finish its pressed state.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		mScene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);

		pOnCreateSceneCallback.onCreateSceneFinished(this.mScene);

	}

	/**
	 * Plays the tap sound only if sound effects are enabled in preferences.
	 */
	private void buttonClick() {
		if(helper.isSoundFxEnabledFromPreferences()) allButtonSound.play();
		else allButtonSound.stop();
	}


	/**
	 * Reads twelve strings, four categories times three kinds of data. Each default is
	 * LevelContainer's static array turned into a string, so with nothing saved each field ends up
	 * matching those static defaults after parsing.
	 */
	private void getSharedPrefLevelStateArray(){
		
		SharedPreferences sharedPreferences = getSharedPreferences("shareAppRise_preferences", MODE_PRIVATE);

		String getPreferencesLevelsBlueString = sharedPreferences.getString("SUB_LEVEL_BLUE", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.levelsBlueArray));
		// Only the blue category's string is logged.
		Log.v("MazeTilt", "getPreferencesLevelsBlueString: " + getPreferencesLevelsBlueString);
		levelsBlueArray = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsBlueString);

		String getPreferencesLevelsYellowString = sharedPreferences.getString("SUB_LEVEL_YELLOW", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.levelsYellowArray));
		levelsYellowArray = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsYellowString);

		String getPreferencesLevelsPinkString = sharedPreferences.getString("SUB_LEVEL_PINK", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.levelsPinkArray));
		levelsPinkArray = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsPinkString);

		String getPreferencesLevelsGreenString = sharedPreferences.getString("SUB_LEVEL_GREEN", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.levelsGreenArray));
		levelsGreenArray = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsGreenString);
		
		String getPreferencesLevelsDiamondBlueString = sharedPreferences.getString("SUB_LEVEL_DIAMOND_BLUE", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayDiamondBlueItems));
		levelsDiamondBlueArray = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsDiamondBlueString);
		
		String getPreferencesLevelsDiamondYellowString = sharedPreferences.getString("SUB_LEVEL_DIAMOND_YELLOW", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayDiamondYellowItems));
		levelsDiamondYellowArray = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsDiamondYellowString);
		
		String getPreferencesLevelsDiamondPinkString = sharedPreferences.getString("SUB_LEVEL_DIAMOND_PINK", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayDiamondPinkItems));
		levelsDiamondPinkArray = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsDiamondPinkString);

		String getPreferencesLevelsDiamondGreenString = sharedPreferences.getString("SUB_LEVEL_DIAMOND_GREEN", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayDiamondGreenItems));
		levelsDiamondGreenArray = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsDiamondGreenString);
		
		String getPreferencesLevelsMaximumCoinsCountBlueString = sharedPreferences.getString("SUB_LEVEL_MAXIMUM_COINS_COUNT_BLUE", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayLevelMaximumCoinsCountBlueItems));
		intArrayLevelMaximumCoinsCountBlueItems = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsMaximumCoinsCountBlueString);

		String getPreferencesLevelsMaximumCoinsCountYellowString  = sharedPreferences.getString("SUB_LEVEL_MAXIMUM_COINS_COUNT_YELLOW", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayLevelMaximumCoinsCountYellowItems));
		intArrayLevelMaximumCoinsCountYellowItems = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsMaximumCoinsCountYellowString);

		String getPreferencesLevelsMaximumCoinsCountPinkString  = sharedPreferences.getString("SUB_LEVEL_MAXIMUM_COINS_COUNT_PINK", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayLevelMaximumCoinsCountPinkItems));
		intArrayLevelMaximumCoinsCountPinkItems = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsMaximumCoinsCountPinkString);
		
		String getPreferencesLevelsMaximumCoinsCountString  = sharedPreferences.getString("SUB_LEVEL_MAXIMUM_COINS_COUNT_GREEN", MazeTiltMainActivity.getStringFromIntArray(LevelContainer.intArrayLevelMaximumCoinsCountGreenItems));
		intArrayLevelMaximumCoinsCountGreenItems = MazeTiltMainActivity.getIntArrayFromString(getPreferencesLevelsMaximumCoinsCountString);
		
	}
/**
 * A Text built without a capacity can hold only as many characters as its first string. So instead
 * of editing the old counter, the runnable detaches it and attaches a new Text with the current
 * total. It changes HUD children, so it is queued on the update thread.
 */
Runnable runnableTotalDiamondTextRefresh = new Runnable() {
    @Override
    public void run() {
    	if( textTotalNumberOfDiamondCount != null){
	    	 textTotalNumberOfDiamondCount.detachSelf();
	       }
    	 final int value = helper.getTotalNumberOfDiamondsToPreference();
    	 textTotalNumberOfDiamondCount = new Text(35, 4.5f, fontDiamondTexts,value + "", getVertexBufferObjectManager());
		 hud.attachChild(textTotalNumberOfDiamondCount);

    }
};

/**
 * Refreshes the diamond counter and rereads the level states each time the game resumes, for
 * example on return from the market.
 */
@Override 
public synchronized void onResumeGame() {
	runOnUpdateThread(runnableTotalDiamondTextRefresh);
	getSharedPrefLevelStateArray();
	super.onResumeGame();
}

/**
 * Maps a category index to a text colour; PINK (2) gives rgb(255, 0, 150). Any index outside 0 to
 * 3 keeps the default black. The constants differ, so at most one check matches.
 */
private int getGameSuccesTextColor(int whichColor){

	int gameSuccesSceneLevelTextColor = Color.rgb(0 , 0, 0);
	
	if (whichColor == BLUE){
		gameSuccesSceneLevelTextColor = Color.rgb(117 , 255 , 255);
	}
	if (whichColor == YELLOW){
		gameSuccesSceneLevelTextColor = Color.rgb(255 , 235 , 0);
	}
	if (whichColor == PINK){
		gameSuccesSceneLevelTextColor = Color.rgb(255 , 0 , 150);
	}
	if (whichColor == GREEN){
		gameSuccesSceneLevelTextColor = Color.rgb(162 , 255 , 0);
	}
	return gameSuccesSceneLevelTextColor;
}
	
	/**
	 * For categories 0 to 3 it sets the background, stores the background index in LevelContainer
	 * and loads that category's purchase array from preferences, with the static array as
	 * fallback. It then builds the grid. -1 does nothing, and other values set onScrollState but
	 * draw no grid.
	 */
	protected void subLevelCreate(int iLevel) {

	if (iLevel != -1) {
			onScrollState = true;

			if (iLevel == 0) {
				backgroundCreate(subLevelBackgroundList.get(0));
				LevelContainer.setBackground(0);
				final String key = "LEVEL_BUY_BLUE";
				int[] value = LevelContainer.intArrayLevelBuyBlue;
				value = helper.getLevelBuyFromPreferences(key, value);
				// levelsBlueArray, the saved state, decides how each button looks.
				// LevelContainer.levelsBlueArray is the fallback for unlock reads, and
				// "SUB_LEVEL_BLUE" is the key getSharedPrefLevelStateArray reads, so an unlock
				// written here is seen on the next read.
				subLevelSpritesCreate(0, SUBMENUITEMSBLUE, levelsBlueArray, LevelContainer.intArrayLevelPriceBlueItems, LevelContainer.levelsBlueArray, "SUB_LEVEL_BLUE" , value , key);
			}else
				if (iLevel == 1) {
					final String key = "LEVEL_BUY_YELLOW";
					int[] value = LevelContainer.intArrayLevelBuyYellow;
					value = helper.getLevelBuyFromPreferences(key, value);
					backgroundCreate(subLevelBackgroundList.get(1));
					LevelContainer.setBackground(1);
					subLevelSpritesCreate(1, SUBMENUITEMSYELLOW, levelsYellowArray, LevelContainer.intArrayLevelPriceYellowItems, LevelContainer.levelsYellowArray, "SUB_LEVEL_YELLOW",value, key);
				} else
					if (iLevel == 2) {
						final String key = "LEVEL_BUY_PINK";
						int[] value = LevelContainer.intArrayLevelBuyPink;
						value = helper.getLevelBuyFromPreferences(key, value);
						backgroundCreate(subLevelBackgroundList.get(2));
						LevelContainer.setBackground(2);
						subLevelSpritesCreate(2, SUBMENUITEMSPINK, levelsPinkArray, LevelContainer.intArrayLevelPricePinkItems, LevelContainer.levelsPinkArray, "SUB_LEVEL_PINK" , value, key);
					} else
						if (iLevel == 3) {
							final String key = "LEVEL_BUY_GREEN";
							int[] value = LevelContainer.intArrayLevelBuyGreen;
							value = helper.getLevelBuyFromPreferences(key, value);
							backgroundCreate(subLevelBackgroundList.get(3));
							LevelContainer.setBackground(3);
							subLevelSpritesCreate(3, SUBMENUITEMSGREEN, levelsGreenArray, LevelContainer.intArrayLevelPriceGreenItems, LevelContainer.levelsGreenArray, "SUB_LEVEL_GREEN" , value , key);
						}
		}
}


	/**
	 * Creates one button per entry of levelsArray and wraps them into rows. It then adds the
	 * diamond labels to the scene and the price texts to the locked buttons. The other arrays and
	 * keys are captured by each button's click listener for the purchase path.
	 */
	private void subLevelSpritesCreate(final int subLevelWhichSprite,
										int SUBMENUITEMS, 
										final int[] levelsArray, 
										final int[] intArrayLevelPriceItems, 
										final int[] priceItem, 
										final String preferencesKey , 
										final int[] value2 , 
										final String keyBuy) {

		// Resets this LevelContainer flag before any level can be started from this screen.
		LevelContainer.setFromDigitalAlarmClock(false);

		float baseX = PADDINGX;
		float baseY = PADDINGY;
		int subItem = 0;
		ITiledTextureRegion tiledTextureRegion = null;
		Log.v("MazeTilt", "levelsArray: " + levelsArray.length);
		Log.v("MazeTilt", "sharedTest unlock_sub_level: " + unlock_sub_level + " lock_sub_level: " + lock_sub_level);
		
		for(int i=0; i<levelsArray.length; i++){
		
			// The previous region is passed in, so a state value that matches none of the known
			// constants reuses the previous button's image; for the first button that would be
			// null.
			tiledTextureRegion = getLevelsArrayToTextureRegion(i, levelsArray, tiledTextureRegion, subLevelWhichSprite);
				final int LEVEL_LOCKED_ITEMS = i;
				// subItem and i both start at 0 and go up together, so subItemToLoad equals the
				// level's index in the arrays.
				final int subItemToLoad = subItem;
				subLevelSprite = new ButtonSprite(baseX, baseY, tiledTextureRegion, getVertexBufferObjectManager(),
					new ButtonSprite.OnClickListener() {

						@Override
						public void onClick(ButtonSprite pButtonSprite,	float pTouchAreaLocalX,	float pTouchAreaLocalY) {
							buttonClick();
							// Any state other than -1 starts the level at once; -1 takes the
							// purchase path.
							if (levelsArray[LEVEL_LOCKED_ITEMS] != -1) {
								subLevelItemClicked = subItemToLoad;
								levelsSetOnCliks(subLevelItemClicked);
							}else{	
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										subLevelItemClicked = subItemToLoad;
										// The price array is indexed by level position, so it must
										// have at least as many entries as there are buttons.
										final int priceThisLevel = intArrayLevelPriceItems[subLevelItemClicked];
										final int totalNumberOfDiamond = helper.getTotalNumberOfDiamondsToPreference();
										// An equal total is enough: with 10 diamonds, a level
										// priced 10 is unlocked.
										if(totalNumberOfDiamond >= priceThisLevel){
											final String itemsKey = preferencesKey;
												int[] itemsValue = priceItem;
												// Reads the current unlock array (static defaults if
												// nothing is saved), then writes state 0 at the
												// tapped index under the same key the grid reads.
												itemsValue = helper.getUnlockLevelFromPreferences(itemsKey, itemsValue);
													
												// Unlock the level
												helper.setUnlockLevelToPreference(itemsKey, itemsValue, 0, subLevelItemClicked);
												// finish() only schedules the activity to close, so
												// the purchase record and the toast below still run
												// after the game is launched.
												levelsSetOnCliks(subLevelItemClicked);

												// Records the purchase and its price under the
												// category's buy key, using the purchase array
												// loaded in subLevelCreate.
												helper.setLevelBuyToPreference(keyBuy, value2, priceThisLevel, "submenu");
												
												// Inform user
												toastOnUIThread("Level Unlocked");
										}else{
											// The scene and the HUD change on the update thread,
											// between frames.
											runOnUpdateThread(new Runnable() {
												@Override
												public void run() {
													// Uses the same modal flags as the counter button;
													// the catch logs instead of failing if any of the
													// HUD items is still null.
													mScene.setChildScene(sceneNotEnoughDiamondAndMarket, false, true, true);
													try  {
														textTotalNumberOfDiamondCount.setVisible(false);
														spriteButtonBack.setVisible(false);
														spriteTotalNumberOfDiamondCount.setVisible(false);
													}  catch(NullPointerException e) {
														e.printStackTrace();
														Log.d("MazeTilt", "this is null");
													} 
												}
											});
											
										}
									}
								});
							}
						}
					});
				subItem++;
				// Appended in creation order so that a button's list position matches its level
				// index.
				subLevelcolumnsSprite.add(subLevelSprite);
				mScene.attachChild(subLevelSprite);
				spriteDetachild(columnsSprite);
				spriteDetachild(mainLevelProgressSprite);
				spriteDetachild(mainLevelProgressLineSprite);
				spriteTextDetachild(mainLevelProgressTextColumnsSprite);

				mScene.registerTouchArea(subLevelSprite);
				// Wraps by x. For a button 80 wide the limit is 240 - 40 = 200, so x goes 88, 196,
				// 304; since 304 is not below 200, the next button starts a new row at x 88, 144
				// units lower. That gives three buttons per row.
				if (baseX < CAMERA_WIDTH / 2 - subLevelSprite.getWidth() / 2) {
					baseX += PADDINGX + 20;
				} else {
					baseX = PADDINGX;
					baseY += PADDINGY * 2;
				}
		}
		
		// Runs after the loop because getLevelPrice attaches texts to buttons that must already be
		// in subLevelcolumnsSprite.
		getDiamond(subLevelWhichSprite);
		getLevelPrice(subLevelWhichSprite, subLevelSprite);

		isSubLevelShowed = true;
	}



	/**
	 * Price texts are attached as children of locked buttons, so (30, 40) is relative to each
	 * button rather than the screen. The locals hide the static padding fields. Texts for open
	 * levels are created but never attached.
	 */
	private void getLevelPrice(int subLevelWhichSprite, ButtonSprite subLevelSprite) {

		int PADDINGX = 30;
		int PADDINGY = 40;
		float baseX = PADDINGX;
		float baseY = PADDINGY;
		int levelItemsStatus[] = null;
		int i=0;
		if (subLevelWhichSprite == 0) {
			getLevelPriceTextItems(LevelContainer.intArrayLevelPriceBlueItems);
			levelItemsStatus = levelsBlueArray;
		}

		if (1 == subLevelWhichSprite) {
			getLevelPriceTextItems(LevelContainer.intArrayLevelPriceYellowItems);
			levelItemsStatus = levelsYellowArray;
		}

		if (2 == subLevelWhichSprite) {
			getLevelPriceTextItems(LevelContainer.intArrayLevelPricePinkItems);
			levelItemsStatus = levelsPinkArray;
		}
		
		if (3 == subLevelWhichSprite) {
			getLevelPriceTextItems(LevelContainer.intArrayLevelPriceGreenItems);
			levelItemsStatus = levelsGreenArray;
		}
		
		for (final int intlevelsColorDiamond : listSubLevelPrice) {
			final String intToStringlevelsColorDiamond = intlevelsColorDiamond + "";
			final Text textlevelsColorDiamond = new Text(baseX, baseY, mGameTimeFont, intToStringlevelsColorDiamond, getVertexBufferObjectManager());
			// Reads status and button by the same index as the price, so the price array must not
			// be longer than the level-state array.
			if (levelItemsStatus[i] == LevelContainer.LEVEL_LOCKED) {
				subLevelcolumnsSprite.get(i).attachChild(textlevelsColorDiamond);
			}
			// Prices of three or more digits are moved left to fit the button: "150" moves from x
			// 30 to 19. The move is queued on the update thread.
			if(textlevelsColorDiamond.getText().toString().length() >= 3){
				runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

						textlevelsColorDiamond.setPosition(19f, 40f);
					
				}});
			}
			i++;
		}
	}

	/**
	 * Appends every price in array order to listSubLevelPrice.
	 */
	private void getLevelPriceTextItems(int[] intArrayLevelPriceItems) {
		for (final int arrayToIntLevelItems : intArrayLevelPriceItems) {
			listSubLevelPrice.add(arrayToIntLevelItems);
		}
	}
	
	/**
	 * Builds a "collected/max" label for each level that is not locked and attaches it to mScene
	 * on its own grid. The grid starts at (88, 145), with columns 108 apart and rows 145 apart.
	 * The stored value is divided by a per-category weight: 1, 3, 5 or 7.
	 */
	private void getDiamond(int subLevelWhichSprite) {
		
		int PADDINGX = 88;
		int PADDINGY = 145;
		float baseX = PADDINGX;
		float baseY = PADDINGY;
		int levelItemsStatus[] = null;
		int intArrayLevelMaximumCoinsCountItems[] = null;
		int i=0;
		int howManyDiamond = 0;
		if (subLevelWhichSprite == 0) {
			getDiamondTextItems(levelsDiamondBlueArray);
			levelItemsStatus = levelsBlueArray;
			intArrayLevelMaximumCoinsCountItems=  intArrayLevelMaximumCoinsCountBlueItems;
			howManyDiamond = 1;
		}

		if (1 == subLevelWhichSprite) {
			getDiamondTextItems(levelsDiamondYellowArray);
			levelItemsStatus = levelsYellowArray;
			intArrayLevelMaximumCoinsCountItems=  intArrayLevelMaximumCoinsCountYellowItems;
			howManyDiamond = 3;
		}

		if (2 == subLevelWhichSprite) {
			getDiamondTextItems(levelsDiamondPinkArray);
			levelItemsStatus = levelsPinkArray;
			intArrayLevelMaximumCoinsCountItems=  intArrayLevelMaximumCoinsCountPinkItems;
			howManyDiamond = 5;
		}
		
		if (3 == subLevelWhichSprite) {
			getDiamondTextItems(levelsDiamondGreenArray);
			 levelItemsStatus = levelsGreenArray;
			 intArrayLevelMaximumCoinsCountItems=  intArrayLevelMaximumCoinsCountGreenItems;
			 howManyDiamond = 7;
		}
		
		
		for (final int intlevelsColorDiamond : listSubLevelDiamond) {
			// Integer division truncates: a pink value of 11 divided by 5 gives 2, so with a
			// maximum of 3 the label reads "2/3".
			final String intToStringlevelsColorDiamond = intlevelsColorDiamond / howManyDiamond + "/" + intArrayLevelMaximumCoinsCountItems[i];
			Text textlevelsColorDiamond = new Text(baseX, baseY, fontDiamondTexts, intToStringlevelsColorDiamond, getVertexBufferObjectManager());
			if (levelItemsStatus[i] != LevelContainer.LEVEL_LOCKED) {
				mScene.attachChild(textlevelsColorDiamond);
				
			}	
			i++;
			// Wraps using the text's own width against half the screen width, in the same way as
			// the button grid.
			if (baseX < CAMERA_WIDTH / 2 - textlevelsColorDiamond.getWidth() / 2) {
				baseX += PADDINGX + 20;
			} else {
				baseX = PADDINGX;
				baseY += PADDINGY;
			}
		}
	}

	/**
	 * Appends every stored diamond value in array order to listSubLevelDiamond.
	 */
	private void getDiamondTextItems(int[] levelsArray) {
		for (final int arrayToIntLevelItems : levelsArray) {
			listSubLevelDiamond.add(arrayToIntLevelItems);
		}
	}
	

	/**
	 * LEVEL_LOCKED picks the category's lock image. LEVEL_NOT_PASSED and LEVEL_STAR1 to
	 * LEVEL_STAR3 all pick the category's unlock image. Any other value returns the region that
	 * was passed in.
	 */
	private ITiledTextureRegion getLevelsArrayToTextureRegion(int i, int[] levelsArray, ITiledTextureRegion tiledTextureRegion, int subLevelWhichSprite) {
		
		if (levelsArray[i] == LevelContainer.LEVEL_LOCKED) {
			tiledTextureRegion = subLevelcolumnsLockList.get(subLevelWhichSprite);
			Log.v("MazeTilt", "levelsArray[i] LEVEL_LOCKED: " + levelsArray[i] + " textureRegion: " + tiledTextureRegion);
		}
		if (levelsArray[i] == LevelContainer.LEVEL_NOT_PASSED) {
			tiledTextureRegion = subLevelcolumnsUnLockList.get(subLevelWhichSprite);
			Log.v("MazeTilt", "levelsArray[i] LEVEL_NOT_PASSED: " + levelsArray[i] + " textureRegion: " + tiledTextureRegion);
		}
		if (levelsArray[i] == LevelContainer.LEVEL_STAR1) {
			tiledTextureRegion = subLevelcolumnsUnLockList.get(subLevelWhichSprite);
			Log.v("MazeTilt", "levelsArray[i] LEVEL_STAR1: " + levelsArray[i] + " textureRegion: " + tiledTextureRegion);
		}
		if (levelsArray[i] == LevelContainer.LEVEL_STAR2) {
			tiledTextureRegion = subLevelcolumnsUnLockList.get(subLevelWhichSprite);
			Log.v("MazeTilt", "levelsArray[i] LEVEL_STAR2: " + levelsArray[i] + " textureRegion: " + tiledTextureRegion);
		}
		if (levelsArray[i] == LevelContainer.LEVEL_STAR3) {
			tiledTextureRegion = subLevelcolumnsUnLockList.get(subLevelWhichSprite);
			Log.v("MazeTilt", "levelsArray[i] LEVEL_STAR3: " + levelsArray[i] + " textureRegion: " + tiledTextureRegion);
		}	
		return tiledTextureRegion;
	}
	
	
	private void getStar(int subLevelWhichSprite) {
		
		int PADDINGX = 88;
		int PADDINGY = 145;
		float baseX = PADDINGX;
		float baseY = PADDINGY;
	} 

	/**
	 * Stores the level index in LevelContainer and passes current_sub_level to the levelContainer
	 * instance. It then starts the game activity and finishes this one, so this screen is no
	 * longer on the back stack.
	 */
	protected void levelsSetOnCliks(int current_level) {

		Log.v("MazeTilt", "active_level: " + active_level + " current_level: " + current_level);
		LevelContainer.setCurrent(current_level);
		levelContainer.setLevelSelect(current_sub_level);

		Intent playGame = new Intent(this, MazeTiltMainActivity.class);
		startActivity(playGame);

		this.finish();
		
	}



	/**
	 * Detaches each sprite from mScene and removes its touch area; both calls just return false
	 * for a sprite that mScene does not hold.
	 */
	private void spriteDetachild(final List<Sprite> sprite) {
		for (int i = 0; i < sprite.size(); i++) {
			mScene.detachChild(sprite.get(i));
			mScene.unregisterTouchArea(sprite.get(i));
		}
	}

	/**
	 * Same as spriteDetachild, for the SmartList of Text entities.
	 */
	private void spriteTextDetachild(final SmartList<Text> text) {
		for (int i = 0; i < text.size(); i++) {
			mScene.detachChild(text.get(i));
			mScene.unregisterTouchArea(text.get(i));
		}
	}
	
	/**
	 * Wraps the region in a sprite at the origin and sets it as mScene's background, replacing the
	 * previous one.
	 */
	private void backgroundCreate(TextureRegion pTextureRegion) {
		subLevelBackgroundSprite = new SpriteBackground(new Sprite(0, 0,
				pTextureRegion, this.getVertexBufferObjectManager()));

		mScene.setBackground(this.subLevelBackgroundSprite);

	}
	/**
	 * Nothing is added here; the scene is fully built in onCreateScene.
	 */
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	
	/**
	 * Moves a sprite over one second from (fromX, fromY) to (toX, toY), speeding up along a
	 * quadratic ease-in curve. The arguments follow MoveModifier's order: x start, x end, y start,
	 * y end.
	 */
	public void moveSprites(Sprite mSprite, float fromX, float toX, float fromY, float toY){
		MoveModifier mModifier = new MoveModifier(1f, fromX, toX, fromY, toY, EaseQuadIn.getInstance());
		mSprite.registerEntityModifier(mModifier);
	}
	
	/**
	 * Starts the main menu and finishes this activity before calling the superclass.
	 */
	@Override
	public void onBackPressed() {
		// Back goes from the sub menu to the main menu
		 	Intent subMenuActivityIntent = new Intent(this,GOTO_ACTIVITY);
			startActivity(subMenuActivityIntent);
			this.finish();

		 super.onBackPressed();
	}
	/**
	 * LayoutGameActivity inflates this layout, which holds both the render surface and the banner
	 * container.
	 */
	@Override
	protected int getLayoutID()
	{
		return R.layout.ad_layer;
	}

	/**
	 * Called by LayoutGameActivity after the layout is set, so findViewById works here. The banner
	 * container starts out GONE and becomes visible in onReceiveAd.
	 */
	@Override
	protected int getRenderSurfaceViewID()
	{
		linearLayoutBannerContainer = (LinearLayout) findViewById(R.id.linearLayoutBannerContainer);
		linearLayoutBannerContainer.setVisibility(View.GONE);
	
		this.addBanner = (AdView) this.findViewById(R.id.addBannerSetAlarm1);
		this.addBanner.setAdListener(this);

			Display display = getWindowManager().getDefaultDisplay(); 
			float displayWidth = display.getWidth();
			float displayHeight = display.getHeight();
			float ratio ;
			ratio = displayHeight/displayWidth;

			Log.d("MazeTilt", "SubMenuCategoriesSelectedActivity getRenderSurfaceViewID ratio="+ratio);
			// Ads are only shown on 16:9 screens
			if(ratio==1.7777778 || Math.abs(ratio - 1.7777778)/Math.max(Math.abs(ratio),Math.abs(1.7777778)) < 1E-6 )
			{
					// The ratio is height divided by width. A 1280x720 portrait screen gives
					// 1.7777778 and passes the relative-difference test (below 1e-6). An 800x480
					// screen gives about 1.667 and gets no ads.
					new Helper(getApplicationContext());
					Helper.manageAds(getApplicationContext(),addBanner, linearLayoutBannerContainer);
			}
		 
		// The engine renders into the surface view with this id inside the inflated layout.
		return R.id.xmllayout_rendersurfaceview;
	}

	/**
	 * These ad callbacks take no action; only onReceiveAd changes the layout.
	 */
	@Override
	public void onDismissScreen(Ad arg0) {


	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {

	}

	@Override
	public void onLeaveApplication(Ad arg0) {

	}

	@Override
	public void onPresentScreen(Ad arg0) {

	}

	/**
	 * Shows the banner container only once an ad has been received, so no empty strip appears
	 * before then.
	 */
	@Override
	public void onReceiveAd(Ad arg0) {

		linearLayoutBannerContainer.setVisibility(View.VISIBLE);
	}

}
