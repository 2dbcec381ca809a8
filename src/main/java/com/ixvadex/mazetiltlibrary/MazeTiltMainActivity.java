package com.ixvadex.mazetiltlibrary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.ixvadex.mobilerisecommonlibrary.Log;
import com.purplebrain.giftiz.sdk.GiftizSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.util.SAXUtils;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.andengine.util.modifier.IModifier;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;
import org.xml.sax.Attributes;

public class MazeTiltMainActivity extends BaseExample implements IAccelerationListener, AdListener {

	/**
	 * Screen opened by the task runnable while the finished galaxy still has levels left after the
	 * current one.
	 */
	private static final Class<SubMenuCategoriesSelectedActivity> GOTO_ACTIVITY = SubMenuCategoriesSelectedActivity.class;

	private int MENU_RESET;
	protected static final int MENU_RESET1 = 0;

	View dialogView;
	/**
	 * Set to true only at the end of the one-second success timer in gameSuccesScenePreview;
	 * onResumeGame and playerAndEnemyHit read it so that neither the pause scene nor an enemy hit
	 * replaces the success screen.
	 */
	private boolean isGameSuccesScenePreview = false;
	/**
	 * Set by the game-over runnable. onResumeGame reads it to skip reopening the pause scene and
	 * to decide which end music to resume.
	 */
	private boolean isGameOverSceneLoad = false;
	float eyeX;
	float eyeY;

	private float time = 1;
	/**
	 * Holds the opening countdown sprite and the collected-diamond counter. createDiamondView
	 * installs it on the camera, so these items are drawn apart from mScene and are not affected
	 * by the zoom modifiers registered on mScene.
	 */
	private HUD hud = new HUD();
	private Sprite pauseTextSprite;
	private Sprite gameOverTextSprite;
	protected static final int MENU_QUIT = 1;
	protected static final int MENU_RESTART = 2;
	/**
	 * Set to true by onPauseGame. On the next onResumeGame it makes the game open the pause scene,
	 * unless a game-over or success scene is already showing.
	 */
	private boolean isPauseLifeCycle = false;
	private String nextLevelNumber;

	long lastShakeTime = 0;
	float lastShakeZ = 0, lastShakeX, lastShakeY;

	private int sprite = 0;
	/**
	 * Latch set by the first ball whose success animation finishes, so gameSuccesScenePreview is
	 * queued only once even when two balls sink. While it is true, ballHitWallParticleXandY leaves
	 * the particle position at (0, 0).
	 */
	private boolean isCreateBallAnimation = false;

	Sprite spriteA;
	Sprite spriteB;
	Sprite spriteBall2;
	/**
	 * Set when playerAndTargetHit detects a win. playerFail then stops treating balls that leave
	 * the screen as a loss.
	 */
	private boolean isPlayerWin = false;

	/**
	 * Nonzero, so the countdown update handler in onCreateScene keeps rewriting the digit on every
	 * frame.
	 */
	private int beginningTime = 4;

	private TimerHandler beginTimer;

	private boolean IsTheBallOutOfTheScreen = true;

	/**
	 * Read by refreshScreenForAds. False shows the banner container and true hides it. The pause,
	 * game-over and success paths set it to false, and the resume button sets it back to true.
	 */
	private boolean isGamePlaying = true;

	private boolean state = false;

	/**
	 * Guards the win path in playerAndTargetHit so it runs once per level. onResumeGame also uses
	 * it to pick the finish music to resume.
	 */
	protected boolean isLevelFinished = false;

	/**
	 * True while the pause scene is shown; only the resume button resets it. It blocks a second
	 * pause from the back key, and while it is true enemy hits are ignored.
	 */
	private boolean isPauseScenePreview = false;

	private int beginCountDown;

	Scene sceneMenu;

	/**
	 * Rebuilt from Vector2Pool on every accelerometer event, handed to the physics world and then
	 * recycled in the same call.
	 */
	Vector2 gravity;

	/**
	 * Posted 1.5 seconds after the enemy-hit ball animation ends, so the explosion can play before
	 * the game-over scene appears.
	 */
	Runnable ballAndEnemyHitBallAnimationGetGameOver = new Runnable() {
		public void run() {
			Log.v("MazeTilt", "collidesEnemyBody isPauseScenePreview: " + isPauseScenePreview);
			Log.v("MazeTilt", "collidesEnemyBody isGameSuccesScenePreview: " + isGameSuccesScenePreview);

			gameOverScenePreview();

		}
	};

	/**
	 * Posted with a one-second delay by returnToMainMenu. If another level follows (current + 1
	 * below 15) it opens the sub-menu; otherwise it opens the main menu. For example, current 13
	 * gives 14 and the sub-menu, while current 14 gives 15 and the main menu. In both cases this
	 * activity finishes.
	 */
	private Runnable task = new Runnable() {
		public void run() {
			if (LevelContainer.getCurrent() + 1 < 15) {
				Intent intent = new Intent(MazeTiltMainActivity.this, GOTO_ACTIVITY);
				startActivity(intent);
				finish();
			} else {
				Intent intent = new Intent(MazeTiltMainActivity.this, MainMenuCategoriesSelectedActivity.class);
				startActivity(intent);
				finish();
			}
		}
	};

	private Runnable gameOverSceneRunnable = new Runnable() {
		public void run() {
			gameOverScenePreview();
		}
	};

	/**
	 * Posted by the next-level and purchase paths when the level with index 14 is passed. It
	 * finishes this activity and starts the main menu in a new task.
	 */
	protected Runnable endLevel = new Runnable() {
		public void run() {
			Toast.makeText(MazeTiltMainActivity.this, "Game is succesfully finished!", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(MazeTiltMainActivity.this, MainMenuCategoriesSelectedActivity.class);
			finish();
			System.gc();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	};

	/**
	 * Fixture settings built in gamePhysicalEvents: density 0.5, elasticity 0.1 and friction 0.9,
	 * following AndEngine's createFixtureDef argument order.
	 */
	private FixtureDef wallFixtureDefForHouse;

	private TimerHandler wallTimer;

	/**
	 * Probe sprites over the enemies, filled by collidesEnemyBodyShape and scanned on every
	 * accelerometer event by playerAndEnemyHit. The copy-on-write list lets that scan run on a
	 * snapshot while entries are added.
	 */
	List<Sprite> enemySpritesBodyCollisionList = new CopyOnWriteArrayList<Sprite>();

	/**
	 * Set to true once getNextLevelUnlock has bought and advanced to the next level. The
	 * next-level button then skips advancing the index a second time and only relaunches.
	 */
	private boolean birSonrakiLevelSatinAlindi = false;

	private String levelsBlueStringPreferences;

	private String levelsYellowStringPreferences;

	private String levelsPinkStringPreferences;

	private String levelsGreenStringPreferences;

	/**
	 * This field and the three diamond-string fields below hold the raw comma-separated preference
	 * strings last read by howManyDiamondCollectLevelCalculate for each galaxy.
	 */
	private String levelsBlueDiamondStringPreferences;
	
	private String levelsYellowDiamondStringPreferences;
	
	private String levelsPinkDiamondStringPreferences;
	
	private String levelsGreenDiamondStringPreferences;

	private Text textDiamondView;

	private Text textStrokeOnly;

	/**
	 * Set to true when any end animation (black hole, target, enemy or time-out) starts.
	 * onBackPressed then no longer opens the pause scene.
	 */
	private boolean isTopSisiyormu = false;

	private TextureRegion emptyTextTextureRegion;

	private TextureRegion emptyStarTextureRegion;

	private Sprite emptyTextSprite;

	private Text gameSuccesSceneText;

	/**
	 * Coins picked up in this level, counted by ballAndCoinsHit. diamondCount turns it into a
	 * diamond value per galaxy, and getStar turns it into stars.
	 */
	private int coinsCount;

	private Sprite spriteDiamondView;

	private Sprite spriteBack;

	/**
	 * Purchase button for the next level. It shares its position with
	 * gameSuccesSceneSpriteNextLevel, and gameSuccesScenePreview or getNextLevelUnlock show
	 * exactly one of the two.
	 */
	private ButtonSprite spritePriceNextLevel;

	private int[] intArrayLevelAllDiamondCollectItems;

	private int[] intArrayLevelMaximumCoinsCountItems;

	private Sprite spriteCountDown;

	private Sprite spriteTimeIncrease;

	private Vibrator mVibrator;

	private int orientation;

	Scene pauseScene;

	private Scene gameSuccesScene;

	Scene gameOverScene;

	private Text mCountDownText;

	/**
	 * Stays null until getCountDownTextCreate runs with time enabled. It is a repeating one-second
	 * handler that the pause, resume, game-over and success paths unregister or re-register on
	 * mScene.
	 */
	private TimerHandler countDownTimerHandler;

	private TimerHandler mcountDownTimerHandler;

	private ButtonSprite mainScenePauseButtonSprite;

	private ButtonSprite resumeButtonSprite;

	private ButtonSprite resetButtonSprite;

	private ButtonSprite quitButtonSprite;

	private ButtonSprite quitButtonSpriteActive;

	private Sprite spriteResumeActive;

	private Entity spriteResetActive;

	private Sprite spriteResume;

	private Sprite spriteReset;

	private Sprite spriteQuit;

	private Sprite spriteQuitActive;

	private ButtonSprite gameSuccesSceneSpriteNextLevelActive;

	private ButtonSprite gameSuccesSceneSpriteNextLevel;

	private Sprite gameSuccesSceneSpriteReplayLevel;

	private Sprite gameSuccesSceneSpriteReplayLevelActive;

	private Sprite gameSuccesSceneSpriteQuitLevel;

	private Sprite gameSuccesSceneSpriteQuitLevelActive;

	private Sprite gameSuccesSceneSpriteText;

	private Sprite gameSuccesSceneSpriteStars;

	private SpriteBackground gameSuccesSceneSpriteBackground;

	private SpriteBackground gameOverSceneBackground;

	private Sprite gameOverSceneQuitSprite;

	private Sprite gameOverSceneQuitSpriteActive;

	private Sprite gameOverSceneResetSprite;

	private Sprite gameOverSceneResetSpriteActive;

	/**
	 * Banner view and its container, looked up in getRenderSurfaceViewID. The container starts
	 * hidden and is toggled by refreshScreenForAds.
	 */
	AdView addBanner;

	LinearLayout linearLayoutBannerContainer;

	private TiledSprite volumeButtonSprite;

	/**
	 * This field and the three lock/unlock counters below are filled from shared preferences by
	 * getUnlockCurrentLockSubLevelSharedPreferences. When a key is missing they default to 1 and 3
	 * for the main level, and to 1, 14 and 0 for the current galaxy's sub-levels.
	 */
	private int unlock_main_level;

	private int lock_sub_level;

	private int unlock_sub_level;

	private int lock_main_level;

	private int current_sub_level;

	private Sprite spriteGameSucces;

	private List<Sprite> listGameSucces;

	/**
	 * Maps each normal-hole body key ("collidesNormalHoleBody1", "collidesNormalHoleBody2", ...)
	 * to its probe sprite. spritePlayerToTargetParticle uses it to send each ball to its hole.
	 */
	private HashMap<String, Sprite> collidesNormalHoleBodyShape;

	Sprite collidesNormalHoleSprite;

	Sprite targetFinishParticleXandY;

	private HashMap<String, Sprite> collidesEnemyBodyShape;

	Sprite collidesEnemySprite;
	Sprite collidesBlackHoleSprite;

	/**
	 * Maps each black-hole body key ("collidesBody1", ...) to its probe sprite. The contact
	 * listener uses it to aim the black-hole animation at the hole that was touched.
	 */
	private HashMap<String, Sprite> collidesBlackHoleBodyShape;

	private int fastObjectCount;

	private int slowObjectCount;

	View viewLevelFinish = null;

	/**
	 * Saved under KEY_IMAGE_INFO_ID in onSaveInstanceState and read back in
	 * onRestoreInstanceState. Within this class it is only logged.
	 */
	private String info = "nine.png";

	/**
	 * False until the first 4-second timer registered by onAccelerationChanged fires. Until then
	 * every accelerometer event sets zero gravity, so the ball stays still during the opening
	 * countdown.
	 */
	private boolean birKeremiGirdi = false;

	IUpdateHandler updateHandler = null;

	/**
	 * Tracks whether mScene has been shrunk to half size, so the zoom-out and zoom-in sensors each
	 * apply their scale change only once per crossing.
	 */
	private boolean isScaledScene = false;

	/**
	 * Multiplier applied to the accelerometer values to get world gravity. It is 3 normally, 0.25
	 * for 8 seconds after a slow object and 10 for 5 seconds after a fast one. The change takes
	 * effect on the next accelerometer event, because gravity is only recomputed there.
	 */
	private float testGravity = 3f;

	@Override
	public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		Log.v("MazeTilt", "lifecycle onCreateScene");

		// Steps at 60 fixed steps per second. The downward gravity given here is replaced on the
		// first accelerometer event, which sets zero until the countdown timer passes.
		BaseExample.mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 1013.25f), false);

		mScene = new Scene();
		pauseScene = new Scene();
		gameOverScene = new Scene();
		gameSuccesScene = new Scene();
		// Intro zoom: over half a second mScene grows from scale 0 to 1 around the centre of the
		// camera.
		mScene.registerEntityModifier(new ScaleAtModifier(0.5f, 0, 1,
				Constants.CAMERA_WIDTH / 2, Constants.CAMERA_HEIGHT / 2));

		// Countdown shown before the game starts
		textBeginningTime = new Text(115, 65, fontCountDown, "", 15, this.getVertexBufferObjectManager());
		// Centres the countdown sprite: x is half the camera width minus half the texture width,
		// and y is computed the same way from the heights.
		spriteCountDown = new Sprite(Constants.CAMERA_WIDTH / 2 - textureRegionCountDown.getWidth() / 2,
				Constants.CAMERA_HEIGHT / 2 - textureRegionCountDown.getHeight() / 2, textureRegionCountDown,
				getVertexBufferObjectManager());
		

		hud.attachChild(spriteCountDown);
		spriteCountDown.attachChild(textBeginningTime);

		// After 4 seconds it removes the countdown, makes the pause button touchable (the button
		// exists only outside the alarm flow, hence the same check) and starts the level timer
		// through getCountDownTextCreate.
		final TimerHandler begintimer = new TimerHandler(4f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				textBeginningTime.detachSelf();
				spriteCountDown.setVisible(false);
				spriteCountDown.detachSelf();
				if(!LevelContainer.isFromDigitalAlarmClock()) {
					mScene.registerTouchArea(mainScenePauseButtonSprite);
				}
				// The level timer starts once the opening countdown is over
				getCountDownTextCreate();
			}
		});
		mScene.registerUpdateHandler(begintimer);

		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// Each frame, the shown digit is the truncated remaining time of begintimer.
				// Elapsed 0.5 s gives 3.5 and shows "3", elapsed 2.2 s gives 1.8 and shows "1",
				// and the last second shows "0". The digit 1 alone is drawn at x 95 instead of
				// 115.
				if (beginningTime != 0) {
					int beginCountDown = (int) (begintimer.getTimerSeconds() - begintimer
							.getTimerSecondsElapsed());
					textBeginningTime.setText(beginCountDown + "");

					if (beginCountDown == 1) {
						textBeginningTime.setX(95);
					} else {
						textBeginningTime.setX(115);
					}
				}

			}

		});

		// The order matters here. The boundary and zoom walls and the level bodies go into the
		// world first. The collides* methods then build one probe per entry of
		// blackHoleSpritesList, targetSpritesList and enemySpritesList, and an empty list yields
		// no probes. createDiamondView finally installs the HUD on the camera.
		gameOverControlBodys();

		sceneZoomOutAndZoomInControlBody();

		levelBody();

		gameScreenTime();
		levelEnemyPath();
		levelLoaderSpriteToPosition();

		if(!LevelContainer.isFromDigitalAlarmClock()) {
			mainScenePauseButton();
		}
		pauseSceneSprite();
		gameOverSceneSprite();
		gameSuccesSceneSprite();
		collidesBlackHoleBodyShape();

		collidesNormalHoleBodyShape();

		collidesEnemyBodyShape();
		createDiamondView();
		createDiamondTexts();

		super.onCreateScene(pOnCreateSceneCallback);

	}

	/**
	 * Reads the limits file "level/starforlimits/<category>.lvl" with LevelLoader. The root
	 * "level" element maps to mScene, and each "entity" element carries one level's number, times,
	 * star limits and time bonus.
	 */
	public void gameScreenTime() {

		final LevelLoader levelLoader = new LevelLoader();

		levelLoader.setAssetBasePath("level/");

		levelLoader.registerEntityLoader("level", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				return mScene;

			}

		});

		levelLoader.registerEntityLoader("entity", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {

				// These fields are overwritten for every entity in the file, so after loading they
				// hold the last entity's values. getCountDownTextCreate later reloads the times
				// and timeEnabled from LevelContainer.
				levelCountOf = SAXUtils.getIntAttributeOrThrow(pAttributes, "number");
				startTime = SAXUtils.getIntAttributeOrThrow(pAttributes, "starttime");
				threeStarLimit = SAXUtils.getIntAttributeOrThrow(pAttributes, "threestar");
				twoStarLimit = SAXUtils.getIntAttributeOrThrow(pAttributes, "twostar");
				endTime = SAXUtils.getIntAttributeOrThrow(pAttributes, "endtime");
				timeEnabled = SAXUtils.getBooleanAttributeOrThrow(pAttributes, "timeenabled");
				increaseNumber = SAXUtils.getIntAttributeOrThrow(pAttributes, "increase_number");

				// Only the entry whose number equals the zero-based current index plus one is
				// copied into LevelContainer. For example, current 0 matches number 1. It then
				// triggers the timer text for that level.
				if (levelCountOf == LevelContainer.getCurrent() + 1) {
					Log.d("MazeTilt", "sonu\u00e7 : ");
					LevelContainer.setLevelCountOf(levelCountOf);
					LevelContainer.setStartTime(startTime);
					LevelContainer.setThreeStarLimit(threeStarLimit);
					LevelContainer.setTwoStarLimit(twoStarLimit);
					LevelContainer.setEndTime(endTime);
					LevelContainer.setTimeEnabled(timeEnabled);
					LevelContainer.setIncreaseNumber(increaseNumber);

					onCreateSceneAfterEntityLoad();
				}
				// Returning null attaches nothing to the scene; the entity only carries data.
				return null;
			}
		});

		try {
			// An IOException is only logged, so LevelContainer keeps whatever limits it held
			// before and no timer text is created.
			levelLoader.loadLevelFromAsset(getAssets(), "starforlimits/" + gameCategoriesCreate() + ".lvl");

		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	public void onCreateSceneAfterEntityLoad() {
		// Reads the timeEnabled field just set from the matching entity. Time-limited levels get
		// the countdown text and, when coins add time, the bonus icon.
		if (timeEnabled) {
			Log.v("MazeTilt", "timeEnabled=true ****************");
			createDownText();
		}

	}

	// Invisible walls far outside the screen; a ball touching them loses the game
	private void gameOverControlBodys() {
		// Each wall lies 200 px beyond its screen edge and is 3 px thick. The horizontal walls
		// span the camera width plus 400 px, so they overlap the vertical ones at the corners. The
		// contact listener turns a touch on any of them into a game over.
		Rectangle ground = new Rectangle(-200, Constants.CAMERA_HEIGHT - 2 + 200, Constants.CAMERA_WIDTH + 400, 3, this.getVertexBufferObjectManager());
		Rectangle roof = new Rectangle(-200, -200, Constants.CAMERA_WIDTH + 400, 3, this.getVertexBufferObjectManager());
		Rectangle left = new Rectangle(-200, -200, 3, Constants.CAMERA_HEIGHT + 400, this.getVertexBufferObjectManager());
		Rectangle right = new Rectangle(Constants.CAMERA_WIDTH - 2 + 200, -200, 3, Constants.CAMERA_HEIGHT + 400, this.getVertexBufferObjectManager());

		// Density 0, elasticity 0.5 and friction 0.5. The bodies are static, so the density has no
		// effect on their motion.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);

		Body groundBody = PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body roofBody = PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body leftBody = PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body rightBody = PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyDef.BodyType.StaticBody, wallFixtureDef);

		groundBody.setUserData("groundBody");
		roofBody.setUserData("roofBody");
		leftBody.setUserData("leftBody");
		rightBody.setUserData("rightBody");

		// Hidden but still attached, so the physics bodies keep their shapes as reference while
		// nothing is drawn.
		ground.setVisible(false);
		roof.setVisible(false);
		left.setVisible(false);
		right.setVisible(false);
		mScene.attachChild(ground);
		mScene.attachChild(roof);
		mScene.attachChild(left);
		mScene.attachChild(right);
	}

	// Sensor walls at the screen edge (zoom in) and just outside it (zoom out)
	private void sceneZoomOutAndZoomInControlBody() {

		// The zoom-in rectangles sit on the screen edges and the zoom-out ones 45 px outside. A
		// ball leaving the screen crosses zoom-in first (no effect while unscaled) and then
		// zoom-out, which halves the scene. Coming back, it crosses zoom-out (already scaled, no
		// effect) and then zoom-in, which restores full size.
		Rectangle zoomInGround = new Rectangle(0, Constants.CAMERA_HEIGHT - 2 , Constants.CAMERA_WIDTH, 3, getVertexBufferObjectManager());
		Rectangle zoomInRoof = new Rectangle(0, 0 , Constants.CAMERA_WIDTH , 3 , this.getVertexBufferObjectManager());
		Rectangle zoomInLeft = new Rectangle(0 , 0 , 3 ,  Constants.CAMERA_HEIGHT ,   this.getVertexBufferObjectManager());
		Rectangle zoomInRight = new Rectangle( Constants.CAMERA_WIDTH - 2 , 0 , 3 , Constants.CAMERA_HEIGHT ,   this.getVertexBufferObjectManager());

		// The fourth argument makes these fixtures sensors, so the ball passes through them while
		// beginContact still reports the overlap.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f,true);

		Body groundBody = PhysicsFactory.createBoxBody(mPhysicsWorld, zoomInGround, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body roofBody = PhysicsFactory.createBoxBody(mPhysicsWorld, zoomInRoof, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body leftBody = PhysicsFactory.createBoxBody(mPhysicsWorld, zoomInLeft, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body rightBody = PhysicsFactory.createBoxBody(mPhysicsWorld, zoomInRight, BodyDef.BodyType.StaticBody, wallFixtureDef);

		groundBody.setUserData("zoomincontrol1");
		roofBody.setUserData("zoomincontrol2");
		leftBody.setUserData("zoomincontrol3");
		rightBody.setUserData("zoomincontrol4");

		zoomInGround.setVisible(false);
		zoomInRoof.setVisible(false);
		zoomInLeft.setVisible(false);
		zoomInRight.setVisible(false);
		mScene.attachChild(zoomInGround);
		mScene.attachChild(zoomInRoof);
		mScene.attachChild(zoomInLeft);
		mScene.attachChild(zoomInRight);

		Rectangle zoomOutGround = new Rectangle(-45, Constants.CAMERA_HEIGHT + 45,Constants.CAMERA_WIDTH + 100, 3, this.getVertexBufferObjectManager());
		Rectangle zoomOutRoof = new Rectangle(-45, -45, Constants.CAMERA_WIDTH + 100, 3, this.getVertexBufferObjectManager());
		Rectangle zoomOutLeft = new Rectangle(-45, -45, 3, Constants.CAMERA_HEIGHT + 100, this.getVertexBufferObjectManager());
		Rectangle zoomOutRight = new Rectangle(Constants.CAMERA_WIDTH + 45, -45, 3, Constants.CAMERA_HEIGHT + 100,this.getVertexBufferObjectManager());

		Body zoomOutGroundBody = PhysicsFactory.createBoxBody(mPhysicsWorld, zoomOutGround, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body zoomOutRoofBody = PhysicsFactory.createBoxBody(mPhysicsWorld, zoomOutRoof, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body zoomOutLeftBodyBody = PhysicsFactory.createBoxBody(mPhysicsWorld, zoomOutLeft, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body zoomOutRightBodyBody = PhysicsFactory.createBoxBody(mPhysicsWorld, zoomOutRight, BodyDef.BodyType.StaticBody, wallFixtureDef);

		zoomOutGroundBody.setUserData("zoomOutcontrol1");
		zoomOutRoofBody.setUserData("zoomOutcontrol2");
		zoomOutLeftBodyBody.setUserData("zoomOutcontrol3");
		zoomOutRightBodyBody.setUserData("zoomOutcontrol4");

		zoomOutGround.setVisible(false);
		zoomOutRoof.setVisible(false);
		zoomOutLeft.setVisible(false);
		zoomOutRight.setVisible(false);
		mScene.attachChild(zoomOutGround);
		mScene.attachChild(zoomOutRoof);
		mScene.attachChild(zoomOutLeft);
		mScene.attachChild(zoomOutRight);
	}

	private void createDownText() {
		int textSize = 3;
		// The text holds at most 3 characters, so the start time and any bonus-extended time must
		// stay at or below 999. It starts at the level's start time and is scaled by 1.5.
		mCountDownText = new Text(10, 0, mGameTimeFont, LevelContainer.getStartTime() + "", textSize, this.getVertexBufferObjectManager());
		mCountDownText.setScale(1.5f);
		mScene.attachChild(mCountDownText);
		// The time-bonus icon only appears when coins add seconds, which is when increase_number
		// is nonzero.
		if(LevelContainer.getIncreaseNumber() != 0){
			spriteTimeIncrease = new Sprite(75, 0, textureRegionTimeIncrease, getVertexBufferObjectManager());
			mScene.attachChild(spriteTimeIncrease);
		}
		
	}

	private void createDiamondTexts() {

		// The level text's capacity is the length of this string at creation. coinsCount is 0
		// then, so in every galaxy the string is "0/1000" and the capacity is 6 characters. Later
		// texts such as "12/15" must fit within that.
		String textLenght = diamondCount(LevelContainer.getBackground()) + "/" + 1000;
		Text textAllDiamond = new Text(240, 95, fontDiamonView, "0", "XXXXXX".length(),this.getVertexBufferObjectManager());
		Text textLevelDiamond = new Text(180, 279, fontDiamonView, "0", textLenght.length(),this.getVertexBufferObjectManager());
		
		textAllDiamond.setScale(1.25f);
		
		textAllDiamond.setColor(Color.WHITE);
		textLevelDiamond.setColor(Color.WHITE);
		textAllDiamond.setUserData("AllDiamond");
		textLevelDiamond.setUserData("LevelDiamond");
		// These texts are not attached here. getDiamondText attaches them to whichever pause,
		// game-over or success scene is shown, matching the "AllDiamond" and "LevelDiamond" user
		// data.
		listTextDiamond.add(textAllDiamond);
		listTextDiamond.add(textLevelDiamond);
		
	}

	private void createDiamondView() {
		String textDiamondViewLenght = "XXXXX";
		// Five-character capacity for the running coin count kept by ballAndCoinsHit, shown at
		// 1.25 scale in the HUD.
		textDiamondView = new Text(15, 695, fontDiamonView, "0",textDiamondViewLenght.length(), this.getVertexBufferObjectManager());
		textDiamondView.setScale(1.25f);
		hud.attachChild(textDiamondView);

		spriteDiamondView = new Sprite(7.5f, 740, textureRegionDiamondView,
				getVertexBufferObjectManager());
		hud.attachChild(spriteDiamondView);
		
		this.mCamera.setHUD(hud);
	}

	private void mainScenePauseButton() {
		
		ITiledTextureRegion textureRegion = null;
		
		// Galaxy index 0 to 3 selects pause-button texture 16 to 19. Any other index leaves the
		// region null. Across the class, galaxy g uses allButtonList 4g for quit, 4g+1 for resume
		// and next, 4g+2 for reset and 4g+3 for volume.
		if(LevelContainer.getBackground() == 0) {textureRegion = allButtonList.get(16);}
			if(LevelContainer.getBackground() == 1) {textureRegion = allButtonList.get(17);}
				if(LevelContainer.getBackground() == 2) {textureRegion =allButtonList.get(18);}
					if(LevelContainer.getBackground() == 3) {textureRegion = allButtonList.get(19);}
		
		mainScenePauseButtonSprite = new ButtonSprite(373, -10, textureRegion, this.getVertexBufferObjectManager(), new ButtonSprite.OnClickListener() {

					@Override 
					public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						
						// Acts as a toggle. With a child scene showing, it backs out of it and
						// re-registers the physics world and the level timer; otherwise it opens
						// the pause scene.
						if(mScene.hasChildScene()){

							pauseScene.back();
							mScene.registerUpdateHandler(mPhysicsWorld);
							mScene.registerUpdateHandler(countDownTimerHandler);
							allButtonsVisibility(false);
						} else {
							allButtonsVisibility(true);
							pauseScenePreview();
						}


					}
				});
				mainScenePauseButtonSprite.setScale(0.75f);
				mScene.attachChild(mainScenePauseButtonSprite);
	}

	public void spriteBackground() {

		mScene.setBackgroundEnabled(true);

		// The arguments are a black clear colour and 0.62 parallax units per second; the single
		// layer uses factor -5, so the maze background scrolls continuously.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 0.62f);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f,
				new Sprite(0, 0, textureRegionMazeBackground, this.getVertexBufferObjectManager()))); 
		mScene.setBackground(autoParallaxBackground);

	}

	/**
	 * Each call creates and attaches a new body sprite. levelBody passes the returned sprite to
	 * PhysicsEditorLoader so the level's bodies are built against it.
	 */
	public Sprite spriteBackgroundBody() {
		Sprite spriteBackgroundBody = new Sprite(0, 0, textureRegionMazeBackgroundBody,
				this.getVertexBufferObjectManager());
		mScene.attachChild(spriteBackgroundBody);
		return spriteBackgroundBody;
	}

	public void gamePhysicalEvents() {
		Log.v("MazeTilt", "initGame");

		wallFixtureDefForHouse = PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.9f);
		Log.d("MazeTilt", "Background= "+info);
		spriteBackground(); 
		// Registering the world as an update handler on mScene is what makes the physics step.
		// Pause and end paths unregister it to freeze the balls, and resume re-registers it.
		mScene.registerUpdateHandler(BaseExample.mPhysicsWorld);
		spriteBackgroundBody().getZIndex();

		BaseExample.mPhysicsWorld.setContactListener(createContactListener());

	}

	public void destroyPhysicsWorld() {
		// Runs on the update thread because Box2D does not allow bodies to be destroyed while the
		// world is stepping. Each failing destroy is logged and the loop continues, then forces
		// and connectors are cleared and the world is reset and disposed.
		getEngine().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				Iterator<Body> localIterator = MazeTiltMainActivity.mPhysicsWorld.getBodies();
				while (localIterator.hasNext())
					try {
						Body localBody = localIterator.next();
						MazeTiltMainActivity.mPhysicsWorld.destroyBody(localBody);

					} catch (Exception localException) {
						Debug.e(localException);
					}
				MazeTiltMainActivity.mPhysicsWorld.clearForces();
				MazeTiltMainActivity.mPhysicsWorld.clearPhysicsConnectors();

				MazeTiltMainActivity.mPhysicsWorld.reset();

				MazeTiltMainActivity.mPhysicsWorld.dispose();

				System.gc();

			}
		});
	}

	private ContactListener createContactListener() {

		final ContactListener contactListener = new ContactListener() {

			@Override
			public void beginContact(final Contact contact) {
				// beginContact is called during the world step on the update thread. Changes to
				// the world are therefore deferred through runOnUpdateThread in the handlers that
				// remove bodies or scale the scene.
				final Body BodyA = contact.getFixtureA().getBody();
				final Body BodyB = contact.getFixtureB().getBody();
				contact.getWorldManifold().getNumberOfContactPoints();
				// getPoints returns a two-entry array whatever the number of contact points, so
				// index 1 can be read even when only the first point is meaningful.
				final Vector2 contactPoint1 = contact.getWorldManifold().getPoints()[0];
				final Vector2 contactPoint2 = contact.getWorldManifold().getPoints()[1];

				// Every rule below matches by substring. "ball" therefore matches both "ball1" and
				// "ball2", and a numbered key such as "coins3" matches "coins". Bodies without
				// user data are ignored entirely.
				if (BodyA.getUserData() != null && BodyB.getUserData() != null) {
					Log.v("MazeTilt", "Body BodyA.getUserData(): " + BodyA.getUserData().toString());
					Log.v("MazeTilt", "Body BodyB.getUserData(): " + BodyB.getUserData().toString());
					
					// Enemy and normal-hole probes, coins, slow and fast objects are matched with
					// either fixture order. The boundary walls and the bolum_ walls further down
					// are only matched when they are fixture A and the ball is fixture B.
					if((BodyA.getUserData().toString().contains("collidesEnemyBody") && BodyB.getUserData().toString().contains("ball")) ||
							(BodyB.getUserData().toString().contains("collidesEnemyBody") && BodyA.getUserData().toString().contains("ball"))){

						gameOverScenePreview();
						
					}
					
					if((BodyA.getUserData().toString().contains("collidesNormalHoleBody") && BodyB.getUserData().toString().contains("ball")) ||
							(BodyB.getUserData().toString().contains("collidesNormalHoleBody") && BodyA.getUserData().toString().contains("ball"))){

						playerAndTargetHit();
						
					}
					
					if((BodyA.getUserData().toString().contains("coins") && BodyB.getUserData().toString().contains("ball")) ||
							(BodyB.getUserData().toString().contains("coins") && BodyA.getUserData().toString().contains("ball"))){

						// Passes the coin body's own key, for example "coins3", so ballAndCoinsHit
						// can find its sprite in coinsSpriteHashMap.
						ballAndCoinsHit((BodyA.getUserData().toString().contains("coins") ? BodyA : BodyB).getUserData().toString());
						
					}
					
					if((BodyA.getUserData().toString().contains("slowObject") && BodyB.getUserData().toString().contains("ball")) ||
							(BodyB.getUserData().toString().contains("slowObject") && BodyA.getUserData().toString().contains("ball"))){
						toastOnUIThread("slow\u00c3\u00af\u00c2\u00bf\u00c2\u00bd");
						ballAndSlowObjectHit((BodyA.getUserData().toString().contains("slowObject") ? BodyA : BodyB).getUserData().toString());
						
					}
					
					if((BodyA.getUserData().toString().contains("fastObject") && BodyB.getUserData().toString().contains("ball")) ||
							(BodyB.getUserData().toString().contains("fastObject") && BodyA.getUserData().toString().contains("ball"))){

						toastOnUIThread("fast");
						ballAndFastObjectHit((BodyA.getUserData().toString().contains("fastObject") ? BodyA : BodyB).getUserData().toString());
						
					}
					
					// Ball left the screen: zoom the scene out
				if((BodyA.getUserData().toString().contains("zoomOutcontrol") && BodyB.getUserData().toString().contains("ball")) ||
							(BodyB.getUserData().toString().contains("zoomOutcontrol") && BodyA.getUserData().toString().contains("ball"))){

					runOnUpdateThread(new Runnable() {

						public void run() {
							if (!isScaledScene) {
								mScene.registerEntityModifier(
										new ScaleModifier(1,1,0.5f));
								isScaledScene = true;
							}
							
						}
					});
					
								
				} 
				// Ball reached the screen edge again: zoom the scene back in
				if((BodyA.getUserData().toString().contains("zoomincontrol") && BodyB.getUserData().toString().contains("ball")) ||
							(BodyB.getUserData().toString().contains("zoomincontrol") && BodyA.getUserData().toString().contains("ball"))){

					runOnUpdateThread(new Runnable() {

						public void run() {
							if (isScaledScene) {
								mScene.registerEntityModifier(
										new ScaleModifier(1,0.5f,1));
								isScaledScene = false;
							}
							
						}
					});
					
								
				} 
					
					// A ball touching a black-hole probe is drawn above collidesBlackHoleSprite,
					// the probe created last. Physics is then frozen and the ball is animated
					// toward the probe mapped from the touched body's key. "ball1" uses
					// ballSpritesList entry 0 and "ball2" uses entry 1.
					if((BodyA.getUserData().toString().contains("collidesBody") && BodyB.getUserData().toString().contains("ball1")) ||
							(BodyB.getUserData().toString().contains("collidesBody") && BodyA.getUserData().toString().contains("ball1"))){

								// Ball 1 Enters Black Hole
										ballSpritesList.get(0).setZIndex(collidesBlackHoleSprite.getZIndex()+1);
										mScene.sortChildren();
										
										mScene.unregisterUpdateHandler(mPhysicsWorld);

										ballSpritesList.get(0)
												.registerEntityModifier(blackHoleAnimation(collidesBlackHoleBodyShape.get((BodyB.getUserData().toString().contains("collidesBody") ? BodyB : BodyA).getUserData().toString())));
										blackHoleSound();
					}
					
					if((BodyA.getUserData().toString().contains("collidesBody") && BodyB.getUserData().toString().contains("ball2")) ||
							(BodyB.getUserData().toString().contains("collidesBody") && BodyA.getUserData().toString().contains("ball2"))){

								// Ball 2 Enters Black Hole
										ballSpritesList.get(1).setZIndex(collidesBlackHoleSprite.getZIndex()+1);
										mScene.sortChildren();
										
										mScene.unregisterUpdateHandler(mPhysicsWorld);
										
										ballSpritesList.get(1)
												.registerEntityModifier(blackHoleAnimation(collidesBlackHoleBodyShape.get((BodyB.getUserData().toString().contains("collidesBody") ? BodyB : BodyA).getUserData().toString())));
										blackHoleSound();
					}

					// Any of the four boundary walls 200 px off-screen ends the game. It can also
					// fire more than once if the ball touches more than one wall.
					if(BodyA.getUserData().toString().contains("groundBody") && BodyB.getUserData().toString().contains("ball")){
						gameOverScenePreview();
					}
					if(BodyA.getUserData().toString().contains("roofBody") && BodyB.getUserData().toString().contains("ball")){
						gameOverScenePreview();
					}
					if(BodyA.getUserData().toString().contains("leftBody") && BodyB.getUserData().toString().contains("ball")){
						gameOverScenePreview();
					}
					if(BodyA.getUserData().toString().contains("rightBody") && BodyB.getUserData().toString().contains("ball")){
						gameOverScenePreview();
					}
						if(BodyA.getUserData().toString().contains("bolum_1") && BodyB.getUserData().toString().contains("ball")){
							// The contact point, the ball body's position and the ball body are
							// passed on. wallHit1 defers the particle burst and the wall sound to
							// the update thread.
							wallHit1(contactPoint1,contact.getFixtureB().getBody().getPosition(),BodyB);
						}
					if(BodyA.getUserData().toString().contains("bolum_2") && BodyB.getUserData().toString().contains("ball")){
						wallHit1(contactPoint1,contact.getFixtureB().getBody().getPosition(),BodyB);
					}
					if(BodyA.getUserData().toString().contains("bolum_3") && BodyB.getUserData().toString().contains("ball")){
						wallHit1(contactPoint1,contact.getFixtureB().getBody().getPosition(),BodyB);
					}
					
					if(BodyA.getUserData().toString().contains("bolum_4") && BodyB.getUserData().toString().contains("ball")){
						wallHit1(contactPoint1,contact.getFixtureB().getBody().getPosition(),BodyB);
					}
					if(BodyA.getUserData().toString().contains("bolum_5") && BodyB.getUserData().toString().contains("ball")){
						wallHit1(contactPoint1,contact.getFixtureB().getBody().getPosition(),BodyB);
					}
					
					if(BodyA.getUserData().toString().contains("bolum_6") && BodyB.getUserData().toString().contains("ball")){
						wallHit1(contactPoint1,contact.getFixtureB().getBody().getPosition(),BodyB);
					}
					if(BodyA.getUserData().toString().contains("bolum_7") && BodyB.getUserData().toString().contains("ball")){
						wallHit1(contactPoint1,contact.getFixtureB().getBody().getPosition(),BodyB);
					}
					
					if(BodyA.getUserData().toString().contains("bolum_8") && BodyB.getUserData().toString().contains("ball")){
						wallHit1(contactPoint1,contact.getFixtureB().getBody().getPosition(),BodyB);
					}
					if(BodyA.getUserData().toString().contains("bolum_9") && BodyB.getUserData().toString().contains("ball")){
						wallHit1(contactPoint1,contact.getFixtureB().getBody().getPosition(),BodyB);
					}
					
					if(BodyA.getUserData().toString().contains("bolum_10") && BodyB.getUserData().toString().contains("ball")){
						wallHit1(contactPoint1,contact.getFixtureB().getBody().getPosition(),BodyB);
					}
				}

			}

			@Override
			public void endContact(final Contact contact) {
			}

			@Override
			public void preSolve(final Contact contact, final Manifold oldManifold) {
			}

			@Override
			public void postSolve(final Contact contact, final ContactImpulse impulse) {
				
				contact.getFixtureB().getBody();
				
			}
		};
		return contactListener;
	}
	
	protected void ballAndSlowObjectHit(final String slowObject) {
		// Gravity is scaled by 0.25 for 8 seconds. Each slow or fast timer restores 3 when it
		// fires, so overlapping pickups end at the first timer. For example, a fast pickup at
		// second 0 resets the factor at second 5, even if a slow pickup at second 1 would last
		// until second 9.
		testGravity = 0.25f;
		TimerHandler detachFreezeTime = new TimerHandler(8, new ITimerCallback()
		{
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler)
		    {
		    	testGravity = 3f;
		    	
		    }
		});
		mScene.registerUpdateHandler(detachFreezeTime);
		// The pickup sound plays only outside the alarm flow and with sound effects enabled.
		if(!LevelContainer.isFromDigitalAlarmClock() && helper.isSoundFxEnabledFromPreferences()) {
			mSoundCoins.play();
		}
		AnimatedSprite coinsExplosion = coinsExplosion();
		coinsExplosion.setPosition(hashMapSpriteSlowObject.get(slowObject).getX(), hashMapSpriteSlowObject.get(slowObject).getY());
		getEngine().getScene().attachChild(coinsExplosion);
		slowObjectCount+=1;
		// The sprite, its physics connector and its body are removed on the update thread. This
		// runs after the contact callback that started it, because Box2D refuses to destroy bodies
		// mid-step.
		runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                hashMapSpriteSlowObject.get(slowObject).detachSelf();
				PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(hashMapSpriteSlowObject.get(slowObject));
                mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
            }
        });
	}
	
	protected void ballAndFastObjectHit(final String fastObject) {
		// Gravity is scaled by 10 for 5 seconds, then set back to 3 by the timer. Removal follows
		// the same deferred pattern as for the slow object.
		testGravity = 10f;
		TimerHandler detachFreezeTime = new TimerHandler(5, new ITimerCallback()
		{
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler)
		    {
		    	testGravity = 3f;
		    	
		    }
		});
		mScene.registerUpdateHandler(detachFreezeTime);
		if(!LevelContainer.isFromDigitalAlarmClock() && helper.isSoundFxEnabledFromPreferences()) {
			mSoundCoins.play();
		}
		AnimatedSprite coinsExplosion = coinsExplosion();
		coinsExplosion.setPosition(hashMapSpriteFastObject.get(fastObject).getX(), hashMapSpriteFastObject.get(fastObject).getY());
		getEngine().getScene().attachChild(coinsExplosion);
		fastObjectCount+=1;
		runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                hashMapSpriteFastObject.get(fastObject).detachSelf();
				PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(hashMapSpriteFastObject.get(fastObject));
                mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
            }
        });
	}

	protected void removeObject(final Sprite sprite) {
		// Detaching is deferred to the update thread so the scene graph is not changed while it is
		// being updated or drawn.
		runOnUpdateThread(new Runnable() {

			public void run() {
				mScene.detachChild(sprite);
				System.gc();
			}
		});

	}

	private AnimatedSprite coinsExplosion() {
		final AnimatedSprite animatedSprite = new AnimatedSprite(0, 0,
				animatedSpriteTextureRegion, this.getVertexBufferObjectManager());
		animatedSprite.setScale(1.5f);

		// Plays each frame for 50 ms without looping and hides the sprite when the last frame is
		// reached. The sprite stays attached to the scene.
		animatedSprite.animate(50L, false,new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(
					AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount,
					int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex,
					int pNewFrameIndex) {
			}

			@Override
			public void onAnimationFinished(
					AnimatedSprite pAnimatedSprite) {

				animatedSprite.setVisible(false);
				
			}
		});
		return animatedSprite;
	}

	private SequenceEntityModifier blackHoleAnimation(
			final Sprite blackHoleSprite) {

		// The parallel group runs as long as its longest child: 3 seconds for the alpha fade,
		// while the move takes 1 and the scale 2.5. Game over is posted 1 second after it ends,
		// about 4 seconds after the contact.
		final SequenceEntityModifier ballAnimation = new SequenceEntityModifier(

				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier,
							IEntity pItem) {

						isTopSisiyormu = true;

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier,
							IEntity pEntity) { 

						mHandler.postDelayed(gameOverSceneRunnable, 1000);

					}

				},

				new SequenceEntityModifier(

						new ParallelEntityModifier(
								// Ball moving position x and y
								new MoveModifier(1,

										blackHoleSprite.getX()
												- 10,
										blackHoleSprite.getX()
												- 20,

										blackHoleSprite.getY()
												- 10,
										blackHoleSprite
												.getY() - 20

								),

								new AlphaModifier(
										3,	1, 0),

								new ScaleModifier(
										2.5f, 1, 0.5f)

						)));
		return ballAnimation;
	}
	

	
	public void targetParticle(){
		
		// A target whose user data is "target1" starts the first target particle system at its
		// position, and "target2" starts the second. Other targets are skipped.
		Iterator<Sprite> iteratorTargetSprites = targetSpritesList.iterator();
		while (iteratorTargetSprites.hasNext()) {
			Sprite spriteTarget = iteratorTargetSprites.next();
		 
		    if (spriteTarget.getUserData().equals("target1")) {
		    	
				float particleKarXBall1 = spriteTarget.getX();
				float particleKarYBall1 = spriteTarget.getY();
				targetParticleXandY1(particleKarXBall1, particleKarYBall1);
				
		    }else
		    if (spriteTarget.getUserData().equals("target2")) {
		    	
				float particleKarXBall1 = spriteTarget.getX();
				float particleKarYBall1 = spriteTarget.getY();
				targetParticleXandY2(particleKarXBall1, particleKarYBall1);
				
		    }			
		}
	}

	private void buttonClick() {

		runOnUpdateThread(new Runnable() {
			public void run() {
				// Runs on the update thread; the button sound plays only when sound effects are
				// enabled.
				if (helper.isSoundFxEnabledFromPreferences()) {
					allButtonSound.play();
				} else {
					allButtonSound.stop();
				}

			}
		});

	}

	private void gameOverMusic() {
		// The game-over music follows the music setting and stays silent in the alarm flow. The
		// finish, background and normal-hole methods below follow the same pattern, and the
		// normal-hole sound is also tied to the music setting rather than to sound effects.
		if (helper.isMusicEnabledFromPreferences()) {
			if(!LevelContainer.isFromDigitalAlarmClock()) {mMusicGameOver.play();}
		} else {
			mMusicGameOver.stop();
		}

	}
	
	private void finishMusic() {
		if (helper.isMusicEnabledFromPreferences()) {
			if(!LevelContainer.isFromDigitalAlarmClock()) {mMusicFinish.play();}
		} else {
			mMusicFinish.stop();
		}

	}
	

	private void musicArkaplan() {
		if (helper.isMusicEnabledFromPreferences()) {
			if(!LevelContainer.isFromDigitalAlarmClock()) {musicArkaPlan.play();}
		} else {
			musicArkaPlan.stop();
		}

	}

	private void normalHoleSound() {
		if (helper.isMusicEnabledFromPreferences()) {
			if(!LevelContainer.isFromDigitalAlarmClock()) {mSoundNormalHole.play();}
		} else {
			mSoundNormalHole.stop();
		}

	}

	/**
	 * The black-hole sound, like the wall and coin sounds, follows the sound-effects setting.
	 */
	private void blackHoleSound() {
		if (helper.isSoundFxEnabledFromPreferences()) {
			if(!LevelContainer.isFromDigitalAlarmClock()) {mSoundKaradelik.play();}
		} else {
			mSoundKaradelik.stop();
		}

	}

	protected void wallHit1(final Vector2 contactPoint1,final Vector2 position,final Body bodyB) {

		runOnUpdateThread(new Runnable() { 

			boolean hit;

			public void run() {
				// Runs on the update thread: it places and starts the wall particles, then plays
				// the wall sound at 15% volume, except in the alarm flow.
				ballHitWallParticleXandY(contactPoint1, ballSpritesList, bodyB);
			
				if(!LevelContainer.isFromDigitalAlarmClock()) {
					if(helper.isSoundFxEnabledFromPreferences()) {
						mSound.setVolume(0.15f);
						mSound.play();
					} else {
						mSound.stop();
					}
				}

			}

		});
	}

	private void ballHitWallParticleXandY(Vector2 contactPoint1, List<Sprite> ballSpritesList, Body bodyB) {
		float particleKarXBall1 = 0;
		float particleKarYBall1 = 0; 
		// The particle position is the contact point's coordinates added to the touching ball
		// sprite's position, using entry 0 for "ball1" and entry 1 for "ball2". After a win has
		// started, or for any other user data, it stays at (0, 0).
		if(!ballSpritesList.isEmpty()){
			if(!isCreateBallAnimation){
				if(bodyB.getUserData().equals("ball1")){
					particleKarXBall1 = contactPoint1.x
							+ ballSpritesList.get(0).getX();
					particleKarYBall1 = contactPoint1.y
							+ ballSpritesList.get(0).getY();
					
				}else if(bodyB.getUserData().equals("ball2")){
					particleKarXBall1 = contactPoint1.x
							+ ballSpritesList.get(1).getX();
					particleKarYBall1 = contactPoint1.y
							+ ballSpritesList.get(1).getY();
					
				}				
			}
			ballHitsRightAndBottomWallPlayer1(particleKarXBall1, particleKarYBall1);
		}
		
	}

	protected void wallHit2(final Vector2 contactPoint2) {

		// Same as wallHit1 for the second player sprite, but runs on the calling thread and plays
		// the sound without checking the effects setting.
		float particleKarXBall2 = contactPoint2.x + spritePlayer[1]
				.getX();
		float particleKarYBall2 = contactPoint2.y + spritePlayer[1]
				.getY();

		ballHitsRightAndBottomWallPlayer2(particleKarXBall2, particleKarYBall2);

		if(!LevelContainer.isFromDigitalAlarmClock()) {

		mSound.setVolume(0.15f);
		mSound.play();

		}

	}

	public void spriteChanged(final Sprite sprite) {
		sprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		sprite.setColor(100, 100, 100);
		sprite.setAlpha(0.9f);
	}

	private void ballHitsRightAndBottomWallPlayer1(float particleKarX,
			float particleKarY) {

		// Centres the first ball's emitter and starts spawning. The shared one-second timer then
		// stops both ball systems, whichever one was started.
		particleEmitterBall1.setCenter(particleKarX, particleKarY);

		particleSystemBall1.setParticlesSpawnEnabled(true);

		registerUpdateHandlerParticleSystem();

	}

	private void targetParticleXandY1(float particleKarX, float particleKarY) {

		particleEmitterBall.setCenter(particleKarX, particleKarY);

		particleSystem.setParticlesSpawnEnabled(true);

		registerUpdateHandlerTargetParticle();

	}

	private void targetParticleXandY2(float particleKarX, float particleKarY) {

		particleEmitterBall2.setCenter(particleKarX, particleKarY);

		particleSystem2.setParticlesSpawnEnabled(true);

		registerUpdateHandlerTargetParticle();

	}

	private void ballHitsRightAndBottomWallPlayer2(float particleKarX,
			float particleKarY) {

		particleEmitterBall2.setCenter(particleKarX, particleKarY);

		particleSystemBall2.setParticlesSpawnEnabled(true);

		registerUpdateHandlerParticleSystem();

	}

	private void registerUpdateHandlerPlayerUpdateTexture(final Body bodyB) {

		// Non-repeating half-second timer that toggles the body's user data, then unregisters
		// itself from the engine.
		mEngine.registerUpdateHandler(new TimerHandler(0.5f, false,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						toggle(bodyB.getUserData());

						mEngine.unregisterUpdateHandler(pTimerHandler);

					}

				}));

	}

	private void registerUpdateHandlerParticleSystem() {

		// Each wall hit registers its own 1.01-second timer. Overlapping hits therefore each stop
		// spawning when their own timer ends.
		mEngine.registerUpdateHandler(new TimerHandler(1.01f, false,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						particleSystemBall1.setParticlesSpawnEnabled(false);

						particleSystemBall2.setParticlesSpawnEnabled(false);

						mEngine.unregisterUpdateHandler(pTimerHandler);

					}

				}));

	}

	private void registerUpdateHandlerTargetParticle() {

		mEngine.registerUpdateHandler(new TimerHandler(1.01f, false,
				new ITimerCallback() {
					

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						particleSystem.setParticlesSpawnEnabled(false);

						particleSystem2.setParticlesSpawnEnabled(false);

						mEngine.unregisterUpdateHandler(pTimerHandler);

					}

				}));

	}

	public void levelBody() {

		final PhysicsEditorLoader loader = new PhysicsEditorLoader();
		Log.v("MazeTilt", "levelBody LevelContainer.getCurrent(): "+LevelContainer.getCurrent());
		// The body file is "level/mainBody/<category>/<current + 1>.xml". The int addition happens
		// before the string concatenation, so current 4 loads "5.xml".
		loader.setAssetBasePath("level/mainBody/"+gameCategoriesCreate()+"/");
		
		
		try {
			// The bodies are loaded onto a fresh background body sprite. A failed load is only
			// printed, which leaves the level without maze walls.
			loader.load(this, BaseExample.mPhysicsWorld, LevelContainer.getCurrent()+1+".xml", (this
					.spriteBackgroundBody()), false, false);
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onResumeGame() {
		Log.v("MazeTilt", "lifecycle onResumeGame");
		// Forces portrait on every resume. The pause scene is reopened only when the game was
		// paused by the lifecycle and no end scene is showing.
		RequestedOrientation();
		if(isPauseLifeCycle && !isGameSuccesScenePreview && !isGameOverSceneLoad){
			allButtonsVisibility(true);
			pauseScenePreview();
			
		}
		// Resumes whichever end music was paused: game-over music if that scene is loaded,
		// otherwise the finish music. In the alarm flow this returns early, which also skips
		// re-enabling the accelerometer and super.onResumeGame.
		if( helper.isSoundFxEnabledFromPreferences() && helper.isMusicEnabledFromPreferences()&&
			mMusicFinish != null && mMusicGameOver != null && !mMusicFinish.isPlaying() && !mMusicGameOver.isPlaying() && (isGameOverSceneLoad || isLevelFinished)){
			if(LevelContainer.isFromDigitalAlarmClock()) {return;}
			if(isGameOverSceneLoad) {mMusicGameOver.play();} else {mMusicFinish.play();}
		}
		this.enableAccelerationSensor(this);

		super.onResumeGame();
	}

	@Override
	public void onPauseGame() {
		Log.v("MazeTilt", "lifecycle onPauseGame");


		// Hides the scene buttons and stops accelerometer input. In the alarm flow the early
		// return inside the music check also skips super.onPauseGame whenever end music is
		// playing.
		isPauseLifeCycle = true;
		allButtonsVisibility(false);
		this.getEngine().disableAccelerationSensor(this);
		if( helper.isSoundFxEnabledFromPreferences() && helper.isMusicEnabledFromPreferences()&&
			mMusicFinish != null && mMusicGameOver != null && ( mMusicFinish.isPlaying() || mMusicGameOver.isPlaying())){
			if(LevelContainer.isFromDigitalAlarmClock()) {return;}
			mMusicFinish.pause();
			mMusicGameOver.pause();
		}

		super.onPauseGame();
	}

	@Override
	protected void onDestroy() {
		Log.e("MazeTilt", "lifecycle onDestroy");
		super.onDestroy();
	}

	@Override
	public void onPopulateScene(final Scene pScene,final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		Log.v("MazeTilt", "lifecycle onPopulateScene");
		
		// Particles, background, physics registration and the contact listener are added here,
		// after onCreateScene has built the world and bodies.
		addParticle();

		gamePhysicalEvents();
		addBallParticle();
		addBallParticle2();


		if(LevelContainer.isFromDigitalAlarmClock()) {

			// In the alarm flow it broadcasts the action stored under emercency_protocol_string,
			// or the built-in fallback when the preference holds "error", with the current time in
			// milliseconds as control_time_millis.
			SharedPreferences sharedPreferences = this.getSharedPreferences("shareAppRise_preferences", Context.MODE_PRIVATE);

			String actionString = sharedPreferences.getString("emercency_protocol_string", "error");

			if (actionString.equals("error")) {
				actionString = "com.ixvadex.alarmclock.EMERGENCY_PROTOCOL";
			}

			Intent intentBackDoor = new Intent();
			Log.d("MazeTilt", "Testing Action Strings" + " actionString=" + actionString);
			intentBackDoor.setAction(actionString);

			intentBackDoor.putExtra("control_time_millis", System.currentTimeMillis());

			sendBroadcast(intentBackDoor);

		}

		super.onPopulateScene(pScene, pOnPopulateSceneCallback);

	}

	@Override
	public synchronized void onGameCreated() {
		Log.v("MazeTilt", "lifecycle onGameCreated");
		super.onGameCreated();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		Log.d("MazeTilt", "MazeTiltMainActivity onCreate");
		
		// Shows over the lock screen and wakes the device when started from the alarm
		if(LevelContainer.isFromDigitalAlarmClock()) {
			// The window flags must be set before super.onCreate creates the engine's views, so
			// the level shows over the lock screen and keeps the screen on.
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
							WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
							WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
							WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
			);
		}
		super.onCreate(savedInstanceState);

	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Log.v("MazeTilt", "onSaveInstanceState");
		// Only a non-null value is stored; on restore the key is read back as given.
		if (info != null) {
			outState.putString("KEY_IMAGE_INFO_ID", info);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Log.v("MazeTilt", "onRestoreInstanceState");
		info = savedInstanceState.getString("KEY_IMAGE_INFO_ID");
		super.onRestoreInstanceState(savedInstanceState);
	}


	public void RequestedOrientation() {

			// Called on every resume and every accelerometer event to keep the activity in
			// portrait.
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}

	public void playerFail() { 

		// A ball counts as out when x or y is below -1, or above the camera size minus 43. For a
		// camera 480 wide that means x above 437. Each out-of-bounds ball triggers its own
		// gameOverScenePreview call.
		float getXisBig = Constants.CAMERA_WIDTH - 45 + 2;
		float getYisBig = Constants.CAMERA_HEIGHT - 45 + 2;
		float value = -1;
		if(!isPlayerWin){
    		for (int i = 0; i < ballSpritesList.size(); i++) {
				if (ballSpritesList.get(i).getX() < value
						|| ballSpritesList.get(i).getX() > getXisBig
						|| ballSpritesList.get(i).getY() < value
						|| ballSpritesList.get(i).getY() > getYisBig) 
				{
					gameOverScenePreview();
				}

			}
		}
	}
	
	
	private void gameOverScenePreview() {
		if(!LevelContainer.isFromDigitalAlarmClock()) {
			// The scene changes run on the update thread, while isGamePlaying and the banner
			// refresh happen right away on the calling thread. In the alarm flow a loss instead
			// relaunches the same intent, restarting the level.
			runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					//Flurry Analytics : begin
					if (LevelContainer.getBackground() != -1) {
						try {
							Map<String, String> paramsLevelFailed = new HashMap<String, String>();
							paramsLevelFailed.put("level", ((LevelContainer.getCurrent() + 1) + ""));
							String galaxyName = "";
							if (LevelContainer.getBackground() == 0) {
								galaxyName = "blue";
							} else if (LevelContainer.getBackground() == 1) {
								galaxyName = "yellow";
							} else if (LevelContainer.getBackground() == 2) {
								galaxyName = "pink";
							} else {
								galaxyName = "green";
							}
							paramsLevelFailed.put("galaxy", galaxyName);
							FlurryAgent.logEvent("level_failed", paramsLevelFailed);

							Log.d("MazeTilt", "Testing Flurry level_failed" + " LevelContainer.getCurrent()=" + (LevelContainer.getCurrent() + 1) + " galaxyName=" + galaxyName);

						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							Map<String, String> paramsLevelFailed = new HashMap<String, String>();
							paramsLevelFailed.put("galaxy", "unknown");
							FlurryAgent.logEvent("level_failed", paramsLevelFailed);

							Log.d("MazeTilt", "Testing Flurry level_failed" + " else galaxyName= unknown");

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					//Flurry Analytics : end
					for (Text text : listTextDiamond) {
						if (text.isVisible()) {
							text.detachSelf();
						}

					}
					gameOverMusic();
					getDiamondText("gameOver");
					// Physics and the level timer stop before the game-over scene is set as the
					// child. The pause button also loses its touch area, so it cannot back out of
					// the end screen.
					mScene.unregisterUpdateHandler(mPhysicsWorld);
					mScene.unregisterUpdateHandler(countDownTimerHandler);
					if(timeEnabled) {
						mCountDownText.setVisible(false);
						if(LevelContainer.getIncreaseNumber() != 0) {
							spriteTimeIncrease.setVisible(false);
						}
					}

					mScene.setChildScene(gameOverScene);
					mScene.unregisterTouchArea(mainScenePauseButtonSprite);
					allButtonsVisibility(true);
					isGameOverSceneLoad = true;

					Log.d("MazeTilt", "isGameOverSceneLoad" + isGameOverSceneLoad);
					mainScenePauseButtonSprite.setVisible(false);
					spriteDiamondView.setVisible(false);
					textDiamondView.setVisible(false);
				}
			});
			isGamePlaying = false;
			refreshScreenForAds();
			Log.d("MazeTilt", "MazeTiltMainActivity gameOverScenePreview" + " isGamePlaying=" + isGamePlaying);

		} else {
			reload();
		}
	}
	
	
	public void reload() {
		// Finishing and starting the same intent rebuilds the activity, so the level reloads from
		// whatever LevelContainer now holds.
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}


	private void gameOverSceneSprite() {
		// Built once from onCreateScene and shown later as a child scene. Reset and quit are the
		// only touch areas, and binding on action down keeps a drag tied to the button it started
		// on.
		gameOverScene.setBackgroundEnabled(false);

		Sprite spriteBackgroundCreate = spriteBackgroundCreate();

		Sprite spriteLose = spriteGameOverSceneLose();

		Sprite gameOverTextSprite = gameOverTextSprite(42, 37);

		ButtonSprite quitButtonSprite = quitButtonSpriteEvents(247, 639);
		ButtonSprite resetButtonSprite = resetButtonSpriteEvents(138, 639,"gameOverSceneSprite");
		
		Text levelText = getLevelText();

		
		gameOverScene.attachChild(spriteBackgroundCreate);

		gameOverScene.attachChild(gameOverTextSprite);

		gameOverScene.attachChild(quitButtonSprite);
		gameOverScene.attachChild(resetButtonSprite);
		gameOverScene.attachChild(levelText);
		gameOverScene.attachChild(spriteLose);

		gameOverScene.registerTouchArea(resetButtonSprite);
		gameOverScene.registerTouchArea(quitButtonSprite);

		gameOverScene.setTouchAreaBindingOnActionDownEnabled(true);

	}

	private Sprite spriteGameOverSceneLose() {
		TextureRegion textureRegion = null;
		// The loser art for galaxies 0 to 3 comes from entries 0 to 3. Any other galaxy leaves the
		// region null.
		if(LevelContainer.getBackground() == 0) {textureRegion = listGameInMenuGameOverChildBackgrounds.get(0);}
			if(LevelContainer.getBackground() == 1) {textureRegion = listGameInMenuGameOverChildBackgrounds.get(1);}
				if(LevelContainer.getBackground() == 2) {textureRegion = listGameInMenuGameOverChildBackgrounds.get(2);}
					if(LevelContainer.getBackground() == 3) {textureRegion = listGameInMenuGameOverChildBackgrounds.get(3);}
		spriteBack = new Sprite(189,305, textureRegion, this.getVertexBufferObjectManager());
		return spriteBack;
	
	}

	private Sprite gameOverTextSprite(float x, float y) {
		TextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = gameOverTextList.get(0);}
			if(LevelContainer.getBackground() == 1) {textureRegion = gameOverTextList.get(1);}
				if(LevelContainer.getBackground() == 2) {textureRegion = gameOverTextList.get(2);}
					if(LevelContainer.getBackground() == 3) {textureRegion = gameOverTextList.get(3);}
		
		gameOverTextSprite = new Sprite(x,
				y, textureRegion, this.getVertexBufferObjectManager());
		return gameOverTextSprite;
	}
	
	private Sprite pauseTextSprite(float x, float y) {
		TextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = pauseTextList.get(0);}
			if(LevelContainer.getBackground() == 1) {textureRegion = pauseTextList.get(1);}
				if(LevelContainer.getBackground() == 2) {textureRegion = pauseTextList.get(2);}
					if(LevelContainer.getBackground() == 3) {textureRegion = pauseTextList.get(3);}
		
		pauseTextSprite = new Sprite(x,
				y, textureRegion, this.getVertexBufferObjectManager());
		return pauseTextSprite;
	}
	
	/**
	 * Each call creates a new resume button and overwrites the resumeButtonSprite field. The copy
	 * attached in pauseSceneSprite is the one that receives touches.
	 */
	private ButtonSprite resumeButtonSpriteEvents(float x, float y) {
		ITiledTextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = allButtonList.get(1);}
			if(LevelContainer.getBackground() == 1) {textureRegion = allButtonList.get(5);}
				if(LevelContainer.getBackground() == 2) {textureRegion = allButtonList.get(9);}
					if(LevelContainer.getBackground() == 3) {textureRegion = allButtonList.get(13);}
		

			resumeButtonSprite = new ButtonSprite(x, y,textureRegion,
					this.getVertexBufferObjectManager(),
					new ButtonSprite.OnClickListener() {

						@Override
						public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							// Resume runs on the update thread. It clears the pause child scene,
							// detaches the diamond texts it used, restarts physics, restarts the
							// timer only for timed levels and restores the HUD, the pause button
							// and the time display.
							runOnUpdateThread(new Runnable() {

								@Override
								public void run() {
									isGamePlaying = true;
									refreshScreenForAds();

									Log.d("MazeTilt", "MazeTiltMainActivity resumeButtonSpriteEvents" + " isGamePlaying=" + isGamePlaying);
									buttonClick();
									mScene.clearChildScene();
									for (Text text : listTextDiamond) {
										if (text.isVisible()) {
											text.detachSelf();
										}

									}
									mScene.registerUpdateHandler(mPhysicsWorld);
									if(timeEnabled) {
										mScene.registerUpdateHandler(countDownTimerHandler);
									}
									mScene.registerTouchArea(mainScenePauseButtonSprite);
									mainScenePauseButtonSprite.setVisible(true);
									spriteDiamondView.setVisible(true);
									textDiamondView.setVisible(true);
									if(timeEnabled) {
										mCountDownText.setVisible(true);
										if(LevelContainer.getIncreaseNumber() != 0) {
											spriteTimeIncrease.setVisible(true);
										}
									}
									isPauseScenePreview = false;

								}
							});
						}
					});

	return resumeButtonSprite;
	}
	
	private void spriteToSpriteGroupConvert(Sprite spriteToSpriteGroupConvert, int SPRITE_COUNT) { 

		// The group's capacity is SPRITE_COUNT * 4, built on the menu texture atlas. The given
		// sprite is attached to this local group.
		final SpriteGroup spriteGroup = new SpriteGroup(mMenuBitmapTextureAtlas,
				SPRITE_COUNT * 4, this.getVertexBufferObjectManager());

		spriteGroup.attachChild(spriteToSpriteGroupConvert);

	}

	private ButtonSprite resumeButtonActiveSpriteEvents(float x, float y) {
		ITiledTextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = allButtonList.get(1);}
			if(LevelContainer.getBackground() == 1) {textureRegion = allButtonList.get(5);}
				if(LevelContainer.getBackground() == 2) {textureRegion = allButtonList.get(9);}
					if(LevelContainer.getBackground() == 3) {textureRegion = allButtonList.get(13);}
		resumeButtonSprite = new ButtonSprite(x, y,
				textureRegion,
				this.getVertexBufferObjectManager());
		
		return resumeButtonSprite;
	}

	private ButtonSprite resetButtonSpriteEvents(float x, float y,final String whichSprite) {
		
		ITiledTextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = allButtonList.get(2);}
			if(LevelContainer.getBackground() == 1) {textureRegion = allButtonList.get(6);}
				if(LevelContainer.getBackground() == 2) {textureRegion = allButtonList.get(10);}
					if(LevelContainer.getBackground() == 3) {textureRegion = allButtonList.get(14);}
		

			// The click restarts the activity with its own intent. The game-over and pause copies
			// therefore replay the same level, since LevelContainer's current index is left
			// unchanged here.
			resetButtonSprite = new ButtonSprite(x, y,					
					textureRegion,
					this.getVertexBufferObjectManager(),
					new ButtonSprite.OnClickListener() {
						@Override
						public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							runOnUpdateThread(new Runnable() {
								@Override
								public void run() {
									buttonClick();
									
									Log.d("MazeTilt", "resetButtonSprite");

									if (whichSprite == "gameSuccesSceneSprite") {
										LevelContainer.setCurrent(LevelContainer.getCurrent());
									}

									Intent intent = getIntent();
									finish();
									startActivity(intent);

								}
							});
						}
					});

	return resetButtonSprite;
	}

	private ButtonSprite resetButtonActiveSpriteEvents(float x, float y) {
		ITiledTextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = allButtonList.get(2);}
			if(LevelContainer.getBackground() == 1) {textureRegion = allButtonList.get(6);}
				if(LevelContainer.getBackground() == 2) {textureRegion = allButtonList.get(10);}
					if(LevelContainer.getBackground() == 3) {textureRegion = allButtonList.get(14);}
		resetButtonSprite = new ButtonSprite(x, y,					
				textureRegion,this.getVertexBufferObjectManager());
		resetButtonSprite.setVisible(true);
	
	return resetButtonSprite;
	}

	private ButtonSprite quitButtonActiveSpriteEvents(float x, float y) {
		ITiledTextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = allButtonList.get(0);}
			if(LevelContainer.getBackground() == 1) {textureRegion = allButtonList.get(4);}
				if(LevelContainer.getBackground() == 2) {textureRegion = allButtonList.get(8);}
					if(LevelContainer.getBackground() == 3) {textureRegion = allButtonList.get(12);}
		
			quitButtonSprite = new ButtonSprite(x, y,textureRegion,
					this.getVertexBufferObjectManager());
		return quitButtonSprite;
	}

	private ButtonSprite quitButtonSpriteEvents(float x, float y) {
		ITiledTextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = allButtonList.get(0);}
			if(LevelContainer.getBackground() == 1) {textureRegion = allButtonList.get(4);}
				if(LevelContainer.getBackground() == 2) {textureRegion = allButtonList.get(8);}
					if(LevelContainer.getBackground() == 3) {textureRegion = allButtonList.get(12);}
		
			quitButtonSpriteActive = new ButtonSprite(x, y,textureRegion,
					this.getVertexBufferObjectManager(),
					new ButtonSprite.OnClickListener() {

						@Override
						public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							// Runs on the UI thread, plays the click and posts task, which leaves
							// for a menu one second later.
							runOnUiThread(new Runnable() {
								public void run() {
									buttonClick();
									returnToMainMenu();
								}
							});

						}
					});
		return quitButtonSpriteActive;
	}
	
	private ButtonSprite gameSuccesSceneQuitButtonSpriteEvents(float x, float y) {
		ITiledTextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = allButtonList.get(0);}
			if(LevelContainer.getBackground() == 1) {textureRegion = allButtonList.get(4);}
				if(LevelContainer.getBackground() == 2) {textureRegion = allButtonList.get(8);}
					if(LevelContainer.getBackground() == 3) {textureRegion = allButtonList.get(12);}
		
			quitButtonSpriteActive = new ButtonSprite(x, y,textureRegion,
					this.getVertexBufferObjectManager(),
					new ButtonSprite.OnClickListener() {

						@Override
						public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							runOnUiThread(new Runnable() {
								public void run() {
									buttonClick();
									returnToMainMenu();
								}
							});

						}
					});
		return quitButtonSpriteActive;
	}

	private void returnToMainMenu() {

		// The one-second delay lets the click sound play before the activity finishes.
		mHandler.postDelayed(task, 1000); 

	}

	public void spritePlayerToTargetParticle(List<Sprite> ballSpritesList, List<Sprite> targetSpritesList) {

		String targetUserData;
		// count starts at 1 and only advances when a second hole probe exists. Two balls with two
		// holes go to "collidesNormalHoleBody1" and "collidesNormalHoleBody2"; two balls with one
		// hole both go to the first.
		int count = 1;
		Iterator<Sprite> iteratorBallSprites = ballSpritesList.iterator();
		while (iteratorBallSprites.hasNext()) {
		    Sprite ballSprites = iteratorBallSprites.next();
			targetUserData = "collidesNormalHoleBody"+String.valueOf(count);
			Log.d("MazeTilt", "collidesNormalHoleBodyShape.get(targetUserData)"+String.valueOf(collidesNormalHoleBodyShape.get(targetUserData)));
			
			ballSprites.registerEntityModifier(gameSuccesBallAnimation(collidesNormalHoleBodyShape.get(targetUserData)));
			if(collidesNormalHoleBodyShape.containsKey("collidesNormalHoleBody2")){
				count++;
			}
		}


	}

	
	
	private void setSpriteTarget(Sprite spriteTarget) {
		this.spriteGameSucces =  spriteTarget;
	}
	private void setBallSprites(List<Sprite> ballSprites) {
		this.listGameSucces =  ballSprites;
	}

	private List<Sprite> getBallSprites() {
		return this.listGameSucces;
	}

	private Sprite getSpriteTarget() {
		return this.spriteGameSucces;
	}
	
	private void gameSuccesParticleDestroyBody() {
		// The success screen is built on the update thread, because it changes the scene graph and
		// unregisters handlers.
		runOnUpdateThread(new Runnable() {
			public void run() {
				
				System.gc();
				gameSuccesScenePreview();
				
			}
		});
	}

	private SequenceEntityModifier gameSuccesBallAnimation(
			final Sprite targetSprites) {

		// Each ball moves 15 px up and left from the target probe over 1 second, shrinks to half
		// over 2.5 seconds and fades over 3. Physics stops when the animation starts.
		final SequenceEntityModifier ballAnimation = new SequenceEntityModifier(

				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier,
							IEntity pItem) {

						isTopSisiyormu = true;
						mScene.unregisterUpdateHandler(mPhysicsWorld);

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier,
							IEntity pEntity) {
						// Only the first ball to finish triggers the success screen, while each
						// finishing ball restarts the finish music.
						if (!isCreateBallAnimation) {

							isCreateBallAnimation = true;
							gameSuccesParticleDestroyBody(); 
						}
						finishMusic();

					}

				},

				new SequenceEntityModifier(

						new ParallelEntityModifier(

								// Ball moving position x and y
								new MoveModifier(1,

										targetSprites.getX(),
										targetSprites.getX() - 15,

										targetSprites.getY(),
										targetSprites.getY() - 15

								),

								new AlphaModifier(
										3, 1, 0),

								new ScaleModifier(
										2.5f, 1, 0.5f)

						)));
		return ballAnimation;
	}
	
	private SequenceEntityModifier ballAndEnemyHitBallAnimation(
			final Sprite ballSprites) {

	// The ball fades over 3 seconds and grows to 1.5 times over 2.5. Both colour modifiers go from
	// white to white over one second. At the end the ball is detached, an explosion plays where it
	// was, and game over follows 1.5 seconds later.
	final SequenceEntityModifier ballAnimation = new SequenceEntityModifier(

			new IEntityModifier.IEntityModifierListener() {

				@Override
				public void onModifierStarted( 
						IModifier<IEntity> pModifier,
						IEntity pItem) {

					isTopSisiyormu = true;
					mScene.unregisterUpdateHandler(mPhysicsWorld);

				}

				@Override
				public void onModifierFinished(
						IModifier<IEntity> pEntityModifier,
						IEntity pEntity) {
					ballSprites.detachSelf();
					AnimatedSprite coinsExplosion = coinsExplosion();
					coinsExplosion.setPosition(ballSprites.getX(), ballSprites.getY());
					getEngine().getScene().attachChild(coinsExplosion);
					mHandler.postDelayed(ballAndEnemyHitBallAnimationGetGameOver, 1500);

				}

			},

			new SequenceEntityModifier(

					new ParallelEntityModifier(
							
							new ParallelEntityModifier(

							new AlphaModifier(
									3, 1, 0),

							new ScaleModifier(
									2.5f, 1, 1.5f),
							
							new ColorModifier(1, 1, 1, 1, 1, 1, 1),
							
							new ColorModifier(1,
									 1, 1, 1, 1, 1, 1)

					))));
	return ballAnimation;
}

	public void playerAndTargetHit() {
		LevelContainer.isCoinsActive();
		// This runs when a ball touches a normal-hole probe, and decides by sprite overlap rather
		// than by physics. Pairs are only counted while coinsSpritesList is not empty.
		int counterCollision = 0;
		Log.d("MazeTilt", "coinsSpritesList" + coinsSpritesList.size());
			
				Iterator<Sprite> iteratorTargetSprites = targetSpritesList.iterator();
				while (iteratorTargetSprites.hasNext()) {
				    Sprite spriteTarget = iteratorTargetSprites.next();
					
					Iterator<Sprite> iteratorBallSprites = ballSpritesList.iterator();
					while (iteratorBallSprites.hasNext()) {	
					    Sprite spriteBall = iteratorBallSprites.next();
						if(!coinsSpritesList.isEmpty() && isCollidesWith(spriteTarget, spriteBall)) {
										
						setTargetFinishParticleXandY(spriteTarget);
						counterCollision++;
						// With several targets, each target counts at most one ball before moving
						// on. With a single target, every ball overlapping it is counted.
						if (targetSpritesList.size() != 1){
							break;
						}
						
					}
				}
			}

			// The level is won once the matched count equals the number of balls. Two balls in two
			// targets give 2 == 2, while one ball in place out of two gives 1 and no win.
			// isLevelFinished makes the win path run once.
			if (counterCollision == ballSpritesList.size() && !isLevelFinished) {
				Log.d("MazeTilt", "Level Finished");
				
				isLevelFinished = true;
				isPlayerWin = true;
				// Stopping the timer first keeps the time-out animation from starting during the
				// success animation.
				mScene.unregisterUpdateHandler(countDownTimerHandler);
				spritePlayerToTargetParticle(ballSpritesList, targetSpritesList);
				normalHoleSound();

			}
	}
	
	
	public Sprite getCollidesNormalHoleSprite() {
	    return collidesNormalHoleSprite;
	  }

	  public void setCollidesNormalHoleSprite(final Sprite collidesNormalHoleSprite) {
	    this.collidesNormalHoleSprite =  collidesNormalHoleSprite;
	  }
	
	  public float getEyeX() {
		    return eyeX;
		  }

		  public void setEyeX(final float eyeX) {
		    this.eyeX =  eyeX;
		  }
		  public float getEyeY() {
			    return eyeY;
			  }

			  public void setEyeY(final float eyeY) {
			    this.eyeY =  eyeY;
			  }

	private void collidesBlackHoleBodyShape() {
		int collidesSpriteCount = 1;
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		collidesBlackHoleBodyShape = new HashMap<String, Sprite>();
		// Each black hole gets a probe sprite at its local point (30, 30) converted to scene
		// coordinates. The probe has a static circle body keyed "collidesBodyN", with N counting
		// from 1. Unlike the hole and enemy probes, it uses an ordinary fixture rather than
		// GHOST_FIXTURE_DEF.
		for(Sprite blackHole : blackHoleSpritesList ){
		float[] eyeCoordinates = blackHole.convertLocalToSceneCoordinates(30, 30);
		
		// eyeX and eyeY only carry the converted point from here to the sprite constructor.
		setEyeX(eyeCoordinates[0]);
		setEyeY(eyeCoordinates[1]);
		collidesBlackHoleSprite = new Sprite(getEyeX(), getEyeY(), mCollidesObjectBlackHoleTextureRegion.deepCopy(), this.getVertexBufferObjectManager());
		collidesBlackHoleSprite.setUserData("collidesBlackHoleSprite"+collidesSpriteCount);
		final Body collidesBody = PhysicsFactory.createCircleBody(mPhysicsWorld, collidesBlackHoleSprite, BodyDef.BodyType.StaticBody, wallFixtureDef);
		collidesBody.setUserData("collidesBody"+collidesSpriteCount);
		Log.v("MazeTilt", "collidesBody.getUserData: "+collidesBody.getUserData());
		mScene.attachChild(collidesBlackHoleSprite);
		collidesBlackHoleBodyShape.put((collidesBody.getUserData().toString()), collidesBlackHoleSprite);
		collidesSpriteCount++;
		
		}
		
		Log.d("MazeTilt", "collidesSpriteCount = "+collidesSpriteCount);
		
	}
	private void collidesNormalHoleBodyShape() {
		int collidesSpriteCount = 1;
		PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		collidesNormalHoleBodyShape = new HashMap<String, Sprite>();
		// Normal-hole probes sit at each target's local point (9, 9) and use GHOST_FIXTURE_DEF.
		// Their keys "collidesNormalHoleBodyN" are the ones spritePlayerToTargetParticle looks up.
		for(Sprite normalHole : targetSpritesList){
		float[] eyeCoordinates = normalHole.convertLocalToSceneCoordinates(9, 9);
		
		setEyeX(eyeCoordinates[0]);
		setEyeY(eyeCoordinates[1]);
		collidesNormalHoleSprite = new Sprite(getEyeX(), getEyeY(), mCollidesObjectNormalHoleTextureRegion.deepCopy(), this.getVertexBufferObjectManager());
		collidesNormalHoleSprite.setUserData("collidesNormalHoleSprite"+collidesSpriteCount);
		
		final Body collidesNormalHoleBody = PhysicsFactory.createCircleBody(mPhysicsWorld, collidesNormalHoleSprite, BodyDef.BodyType.StaticBody, GHOST_FIXTURE_DEF);
		collidesNormalHoleBody.setUserData("collidesNormalHoleBody"+collidesSpriteCount);
		Log.v("MazeTilt", "collidesBody.getUserData: "+collidesNormalHoleBody.getUserData());
		
		mScene.attachChild(collidesNormalHoleSprite);
		collidesNormalHoleBodyShape.put((collidesNormalHoleBody.getUserData().toString()), collidesNormalHoleSprite);

		collidesSpriteCount++;
		
		}
		
		Log.d("MazeTilt", "collidesSpriteCount = "+collidesSpriteCount);
		
	}
	
	private void collidesEnemyBodyShape() {
		int collidesSpriteCount = 1;
		collidesEnemyBodyShape = new HashMap<String, Sprite>();
		// Enemy probes use the local point (21, 19). The same sprite is added to
		// enemySpritesBodyCollisionList for the overlap check in playerAndEnemyHit.
		for(Sprite enemySprite : enemySpritesList){
		float[] eyeCoordinates = enemySprite.convertLocalToSceneCoordinates(21, 19);
		
		setEyeX(eyeCoordinates[0]);
		setEyeY(eyeCoordinates[1]);
		collidesEnemySprite = new Sprite(getEyeX(), getEyeY(), mCollidesObjectEnemyTextureRegion.deepCopy(), this.getVertexBufferObjectManager());
		collidesEnemySprite.setUserData("collidesEnemySprite"+collidesSpriteCount);

		enemySpritesBodyCollisionList.add(collidesEnemySprite);
		
		final Body collidesEnemyBody = PhysicsFactory.createCircleBody(mPhysicsWorld, collidesEnemySprite, BodyDef.BodyType.StaticBody, GHOST_FIXTURE_DEF);
		collidesEnemyBody.setUserData("collidesEnemyBody"+collidesSpriteCount);
		Log.v("MazeTilt", "collidesEnemyBody.getUserData: "+collidesEnemyBody.getUserData());
		
		// The body was made at the scene point; as the enemy's child the probe takes the local one.
		collidesEnemySprite.setPosition(21, 19);
		enemySprite.attachChild(collidesEnemySprite);
		collidesEnemyBodyShape.put((collidesEnemyBody.getUserData().toString()), collidesEnemySprite);

		collidesSpriteCount++;
		
		}
		
		Log.d("MazeTilt", "collidesSpriteCount = "+collidesSpriteCount);
	}

	/**
	 * Attaches a small probe rectangle to the first shape and checks it against the second.
	 */
	public boolean collidesWith(final IShape blackHoleSprite, final IShape ballSprites) {

		final RectangularShape otherShape = new Rectangle(0,0,10,10 , this.getVertexBufferObjectManager());
		otherShape.setColor(Color.WHITE);
		blackHoleSprite.attachChild(otherShape);
		return ballSprites.collidesWith(otherShape);
	}

	private boolean spritesCollisionChecks() {
		return false;

	}

	public Sprite getTargetFinishParticleXandY() {
		return targetFinishParticleXandY;
	}

	public void setTargetFinishParticleXandY(final Sprite targetFinishParticleXandY) {
		this.targetFinishParticleXandY = targetFinishParticleXandY;
	}

	public void dialogGameSucces(final Sprite sprite) {
		// Through operator precedence the condition reduces to the target overlapping either
		// player sprite, and in that case dialog 8 is shown.
		if (isCollidesWith(sprite,spritePlayer[0]) || isCollidesWith(sprite, spritePlayer[1])
				&& (isCollidesWith(sprite,spritePlayer[0]) || isCollidesWith(sprite, spritePlayer[1]))) {
			
			showDialog(8);
		}

	}

	public boolean isCollidesWith(final Sprite spriteOne,
			final Sprite player) {
			boolean values = false;
		// Delegates to AndEngine's shape overlap test between the two sprites.
		if (spriteOne.collidesWith(player)) {
			values = true;
		}

		return values;

	}
	
	private Bitmap getBitmapFromAsset(final String strName) throws IOException {
		   final AssetManager assetManager = getAssets();
		   // Decodes the named asset into a Bitmap. An IOException from opening the asset
		   // propagates to the caller.
		   final InputStream istr = assetManager.open(strName);
		   final Bitmap bitmap = BitmapFactory.decodeStream(istr);
		   return bitmap;
	}
	

	
	private void gameSuccesScenePreview() {
		if(!LevelContainer.isFromDigitalAlarmClock()) {


		// If a child scene such as pause is showing, it only backs out of it and the success
		// screen is not built this time. isGamePlaying still turns false below.
		if(mScene.hasChildScene()) {
			pauseScene.back();
		} else {
			// Index 2 is the third level of a galaxy; completing it reports the Giftiz mission.
			if(LevelContainer.getCurrent()==2){
				GiftizSDK.missionComplete(this);
			}
			//Flurry Analytics : begin
			if (LevelContainer.getBackground() != -1) {
				try {
					Map<String, String> paramsLevelComplete = new HashMap<String, String>();
					paramsLevelComplete.put("level", ((LevelContainer.getCurrent() + 1) + ""));
					String galaxyName = "";
					if (LevelContainer.getBackground() == 0) {
						galaxyName = "blue";
					} else if (LevelContainer.getBackground() == 1) {
						galaxyName = "yellow";
					} else if (LevelContainer.getBackground() == 2) {
						galaxyName = "pink";
					} else {
						galaxyName = "green";
					}
					paramsLevelComplete.put("galaxy", galaxyName);
					FlurryAgent.logEvent("level_completed", paramsLevelComplete);

					Log.d("MazeTilt", "Testing Flurry level_completed" + " galaxyName=" + galaxyName + " LevelContainer.getCurrent()=" + (LevelContainer.getCurrent() + 1));

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					Map<String, String> paramsLevelFailed = new HashMap<String, String>();
					paramsLevelFailed.put("galaxy", "unknown");
					FlurryAgent.logEvent("level_completed", paramsLevelFailed);

					Log.d("MazeTilt", "Testing Flurry level_completed" + " else galaxyName= unknown");

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			//Flurry Analytics : end
		mEngine.registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback() {
		
									@Override
									public void onTimePassed(final TimerHandler pTimerHandler) {
										// After a one-second delay it freezes physics, shows the
										// success scene, removes the HUD counter and the pause
										// button, saves this level's diamonds and then fills the
										// diamond texts.
										mScene.unregisterUpdateHandler(mPhysicsWorld);
										mScene.setChildScene(gameSuccesScene);
										allButtonsVisibility(true);
										spriteDiamondView.detachSelf();
										textDiamondView.detachSelf();
										mainScenePauseButtonSprite.detachSelf();
										
										howManyDiamondCollectLevelCalculateAndSave();
										getDiamondText("gameSucces");

										String key = null;
										int priceNextLevel = 0;
										int[] value = null;
										// While another level exists (current + 1 below 15), the
										// stored purchase flag for that level decides the button.
										// A value of 1 shows the next-level button, otherwise the
										// price button. For example, current 13 checks entry 14,
										// while current 14 hides both buttons.
										if(LevelContainer.getCurrent()+1 < 15) {
										
											if(LevelContainer.getBackground() == 0) {
												
												priceNextLevel = LevelContainer.intArrayLevelPriceBlueItems[LevelContainer.getCurrent()+1];
												key = "LEVEL_BUY_BLUE";
												value = LevelContainer.intArrayLevelBuyBlue;
												value = helper.getLevelBuyFromPreferences(key, value);
												
											} 
												if(1 == LevelContainer.getBackground()) {
													
													priceNextLevel = LevelContainer.intArrayLevelPriceYellowItems[LevelContainer.getCurrent()+1];
													key = "LEVEL_BUY_YELLOW";
													value = LevelContainer.intArrayLevelBuyYellow;
													value = helper.getLevelBuyFromPreferences(key, value);
												}
													if(2 == LevelContainer.getBackground()) {
														
														priceNextLevel = LevelContainer.intArrayLevelPricePinkItems[LevelContainer.getCurrent()+1];
														key = "LEVEL_BUY_PINK";
														value = LevelContainer.intArrayLevelBuyPink;
														value = helper.getLevelBuyFromPreferences(key, value);
													}
														if(3 == LevelContainer.getBackground()) {
															
															priceNextLevel = LevelContainer.intArrayLevelPriceGreenItems[LevelContainer.getCurrent()+1];
															key = "LEVEL_BUY_GREEN";
															value = LevelContainer.intArrayLevelBuyGreen;
															value = helper.getLevelBuyFromPreferences(key, value);
														}
										
											// Next level button if already bought, price button otherwise
											if (value[LevelContainer.getCurrent() + 1] == 1) {
												gameSuccesSceneSpriteNextLevel.setVisible(true);
												spritePriceNextLevel.setVisible(false);
											} else {
												gameSuccesSceneSpriteNextLevel.setVisible(false);
												spritePriceNextLevel.setVisible(true);
											}
										} else {
											
											gameSuccesSceneSpriteNextLevel.setVisible(false);
											spritePriceNextLevel.setVisible(false);
											toastOnUIThread("Game Succesfully");
											
										}
										mScene.unregisterTouchArea(mainScenePauseButtonSprite);

										mScene.unregisterUpdateHandler(countDownTimerHandler);
										if(timeEnabled) {
											mCountDownText.setVisible(false);
											if(LevelContainer.getIncreaseNumber() != 0) {
												spriteTimeIncrease.setVisible(false);
											}
										}

										mEngine.unregisterUpdateHandler(pTimerHandler);
										isGameSuccesScenePreview = true;

									}
								}));
		}

		isGamePlaying = false;
		refreshScreenForAds();
		Log.d("MazeTilt", "MazeTiltMainActivity gameSuccesScenePreview" + " isGamePlaying=" + isGamePlaying);

		} else{

			// Level solved from the alarm: stop the alarm and restore the audio settings
			LevelContainer.setFromDigitalAlarmClock(false);
			// In the alarm flow every value comes from shared preferences with -1 or "error"
			// defaults. The alarm service is stopped, the ringer mode and alarm volume are
			// restored, and a dismissal broadcast carries alarm_id before the activity finishes.
			SharedPreferences sharedPreferences =  MazeTiltMainActivity.this.getSharedPreferences("shareAppRise_preferences", Context.MODE_PRIVATE);
			int alarmId = sharedPreferences.getInt("alarm_id_for_maze_shared", -1);
			int currentRingerMode = sharedPreferences.getInt("current_ringer_mode", -1);
			int currentAlarmSoundVolume = sharedPreferences.getInt("current_alarm_sound_volume", -1);
			String actionString = sharedPreferences.getString("stop_service_action", "error");

			String actionStringStop = "";
			if (actionString.equals("error")) {
				actionStringStop = "com.ixvadex.alarmclock.ALARM_ALERT";
			}else{
				actionStringStop = actionString;
			}
			Log.d("MazeTilt", "Testing Action Strings" + " ALARM_ALERT_ACTION=" + actionStringStop);
			Intent intentStop = new Intent(actionStringStop);
			stopService(intentStop);

			String actionStringFinished = sharedPreferences.getString("alarm_finished_string", "error");

			String actionStringFinishedAction = "";
			if (actionStringFinished.equals("error")) {
				actionStringFinishedAction = "com.ixvadex.alarmclock.DISMISS_ALARM_FROM_MAZETILT";
			}else{
				actionStringFinishedAction = actionStringFinished;
			}

			AudioManager audioManager = (AudioManager)
					getSystemService(Context.AUDIO_SERVICE);
			// The ringer mode goes to normal first, then to the saved mode, and the alarm stream
			// gets the saved volume without showing any UI.
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			audioManager.setRingerMode(currentRingerMode);
			audioManager.setStreamVolume(AudioManager.STREAM_ALARM, currentAlarmSoundVolume, 0);

			Intent intentFinish = new Intent();
			Log.d("MazeTilt", "Testing Action Strings" + " DISMISS_ALARM_FROM_MAZETILT=" + actionStringFinishedAction);
			intentFinish.setAction(actionStringFinishedAction);

			intentFinish.putExtra("alarm_id", alarmId);

			getApplicationContext().sendBroadcast(intentFinish);
			finish();


		}
	}

	protected void getDiamondText(final String whichMenu) {
		
		int maxDiamondCount = 0;
		String textDiamondCount;
		try {
			// The stored maximum for the current level index is used for the "coins/max" text.
			// Reading it also refreshes the all-diamond flag through
			// getSharedPreferenceMaxDiamondCount.
			maxDiamondCount = getSharedPreferenceMaxDiamondCount(LevelContainer.getBackground())[LevelContainer.getCurrent()];
		} catch (ArrayIndexOutOfBoundsException e) {
			maxDiamondCount = getSharedPreferenceMaxDiamondCount(LevelContainer.getBackground())[LevelContainer.getCurrent()];
		}

		for (Text textDiamond : listTextDiamond) {

			if (textDiamond.getUserData() == "AllDiamond") {
				// The total goes to the scene that requested it. The pause and success branches
				// detach and retry when the text is still attached to another scene, which
				// AndEngine reports with IllegalStateException.
				if (whichMenu == "gameSucces") {
					textDiamond.setText(totalNumberOfDiamondsCalculate() + "");
					try {
						gameSuccesScene.attachChild(textDiamond);
					} catch (IllegalStateException e) {
						textDiamond.detachSelf();
						gameSuccesScene.attachChild(textDiamond);
					}
				} else if(whichMenu == "pause"){
					textDiamond.setText(helper.getTotalNumberOfDiamondsToPreference() +"");
					try {
						pauseScene.attachChild(textDiamond);
					} catch (IllegalStateException e) {
						textDiamond.detachSelf();
						pauseScene.attachChild(textDiamond);
					}
				} else
				
				{
					textDiamond.setText(helper.getTotalNumberOfDiamondsToPreference() +"");
					gameOverScene.attachChild(textDiamond);
				}
			}
			if (textDiamond.getUserData() == "LevelDiamond") {
				if (whichMenu == "gameSucces") {
			// The per-level text uses the raw coin count, not the galaxy-weighted diamond value.
			// With 4 coins and a stored maximum of 6 it reads "4/6".
			textDiamondCount  = coinsCount + "/" + maxDiamondCount;
			textDiamond.setText(textDiamondCount);
			gameSuccesScene.attachChild(textDiamond);
				}
			}
		}

		
	}

	private int[] getSharedPreferenceMaxDiamondCount(final int whichColor) {

		SharedPreferences sharedPreferences = this
				.getSharedPreferences("shareAppRise_preferences",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		String getPreferencesLevelsMaximumCoinsCountBlueString;
		String getPreferencesLevelsAllDiamondCollectBlueString;
		
		String getPreferencesLevelsMaximumCoinsCountYellowString;
		String getPreferencesLevelsAllDiamondCollectYellowString;
		
		String getPreferencesLevelsMaximumCoinsCountPinkString;
		String getPreferencesLevelsAllDiamondCollectPinkString;
		
		String getPreferencesLevelsMaximumCoinsCountString;
		String getPreferencesLevelsAllDiamondCollectGreenString;
		
		

		// Each galaxy branch reads its stored maximum-coins string, falling back to
		// LevelContainer's defaults. When that maximum for the current level equals this run's
		// diamond value, the level's all-diamond flag is set to 1. For example, 4 coins in yellow
		// give "12", and a stored maximum of 12 marks the level.
		if (whichColor == BLUE) {

			getPreferencesLevelsMaximumCoinsCountBlueString = sharedPreferences
					.getString("SUB_LEVEL_MAXIMUM_COINS_COUNT_BLUE",
							getStringFromIntArray(LevelContainer.intArrayLevelMaximumCoinsCountBlueItems));
			intArrayLevelMaximumCoinsCountItems = getIntArrayFromString(getPreferencesLevelsMaximumCoinsCountBlueString);

			if (intArrayLevelMaximumCoinsCountItems[LevelContainer.getCurrent()] == Integer
					.valueOf(diamondCount(LevelContainer.getBackground())).intValue()) {

				getPreferencesLevelsAllDiamondCollectBlueString = sharedPreferences
						.getString(
								"SUB_LEVEL_ALL_DIAMOND_COLLECT_BLUE",
								getStringFromIntArray(LevelContainer.intArrayLevelAllDiamondCollectBlueItems));
				intArrayLevelAllDiamondCollectItems = getIntArrayFromString(getPreferencesLevelsAllDiamondCollectBlueString);

				intArrayLevelAllDiamondCollectItems[LevelContainer.getCurrent()] = 1;
				editor.putString(
						"SUB_LEVEL_ALL_DIAMOND_COLLECT_BLUE",
						getStringFromIntArray(intArrayLevelAllDiamondCollectItems));
			}


		}
		if (whichColor == YELLOW) {
			getPreferencesLevelsMaximumCoinsCountYellowString = sharedPreferences
					.getString("SUB_LEVEL_MAXIMUM_COINS_COUNT_YELLOW",
							getStringFromIntArray(LevelContainer.intArrayLevelMaximumCoinsCountYellowItems));
			intArrayLevelMaximumCoinsCountItems = getIntArrayFromString(getPreferencesLevelsMaximumCoinsCountYellowString);

			if (intArrayLevelMaximumCoinsCountItems[LevelContainer.getCurrent()] == Integer
					.valueOf(diamondCount(LevelContainer.getBackground())).intValue()) {

				getPreferencesLevelsAllDiamondCollectYellowString = sharedPreferences
						.getString(
								"SUB_LEVEL_ALL_DIAMOND_COLLECT_YELLOW",
								getStringFromIntArray(LevelContainer.intArrayLevelAllDiamondCollectYellowItems));
				intArrayLevelAllDiamondCollectItems = getIntArrayFromString(getPreferencesLevelsAllDiamondCollectYellowString);

				intArrayLevelAllDiamondCollectItems[LevelContainer.getCurrent()] = 1;
				editor.putString(
						"SUB_LEVEL_ALL_DIAMOND_COLLECT_YELLOW",
						getStringFromIntArray(intArrayLevelAllDiamondCollectItems));
			}



		}
		if (whichColor == PINK) {
			getPreferencesLevelsMaximumCoinsCountPinkString = sharedPreferences
					.getString("SUB_LEVEL_MAXIMUM_COINS_COUNT_PINK",
							getStringFromIntArray(LevelContainer.intArrayLevelMaximumCoinsCountPinkItems));
			intArrayLevelMaximumCoinsCountItems = getIntArrayFromString(getPreferencesLevelsMaximumCoinsCountPinkString);

			if (intArrayLevelMaximumCoinsCountItems[LevelContainer.getCurrent()] == Integer
					.valueOf(diamondCount(LevelContainer.getBackground())).intValue()) {

				getPreferencesLevelsAllDiamondCollectPinkString = sharedPreferences
						.getString(
								"SUB_LEVEL_ALL_DIAMOND_COLLECT_PINK",
								getStringFromIntArray(LevelContainer.intArrayLevelAllDiamondCollectPinkItems));
				intArrayLevelAllDiamondCollectItems = getIntArrayFromString(getPreferencesLevelsAllDiamondCollectPinkString);

				intArrayLevelAllDiamondCollectItems[LevelContainer.getCurrent()] = 1;
				editor.putString(
						"SUB_LEVEL_ALL_DIAMOND_COLLECT_PINK",
						getStringFromIntArray(intArrayLevelAllDiamondCollectItems));
			}


		}
		if (whichColor == GREEN) {
			getPreferencesLevelsMaximumCoinsCountString = sharedPreferences
					.getString("SUB_LEVEL_MAXIMUM_COINS_COUNT_GREEN",
							getStringFromIntArray(LevelContainer.intArrayLevelMaximumCoinsCountGreenItems));
			intArrayLevelMaximumCoinsCountItems = getIntArrayFromString(getPreferencesLevelsMaximumCoinsCountString);

			if (intArrayLevelMaximumCoinsCountItems[LevelContainer.getCurrent()] == Integer
					.valueOf(diamondCount(LevelContainer.getBackground())).intValue()) {

				getPreferencesLevelsAllDiamondCollectGreenString = sharedPreferences
						.getString(
								"SUB_LEVEL_ALL_DIAMOND_COLLECT_GREEN",
								getStringFromIntArray(LevelContainer.intArrayLevelAllDiamondCollectGreenItems));
				intArrayLevelAllDiamondCollectItems = getIntArrayFromString(getPreferencesLevelsAllDiamondCollectGreenString);

				intArrayLevelAllDiamondCollectItems[LevelContainer.getCurrent()] = 1;
				editor.putString(
						"SUB_LEVEL_ALL_DIAMOND_COLLECT_GREEN",
						getStringFromIntArray(intArrayLevelAllDiamondCollectItems));
			}


		}
		// The editor is committed whether or not a flag was written. For a galaxy that matches
		// none of the four constants, the array returned is whatever the field held before.
		editor.commit();
		return intArrayLevelMaximumCoinsCountItems;
	}

	private void gameSuccesSceneSprite() {
		gameSuccesScene.setBackgroundEnabled(false);

		Sprite spriteGameSuccesSceneBigDiamond = spriteGameSuccesSceneBigDiamond();

		// The next-level and price buttons both sit at (95, 639). gameSuccesScenePreview or
		// getNextLevelUnlock later make exactly one of them visible.
		ButtonSprite gameSuccesSceneSpriteNextLevel = gameSuccesSceneSpriteNextLevel(95, 639);
		
		ButtonSprite quitButtonSprite = gameSuccesSceneQuitButtonSpriteEvents(315, 639);
		ButtonSprite resetButtonSprite = resetButtonSpriteEvents(207, 639,"gameSuccesSceneSprite");

		Sprite textSprite = gameSuccesSceneText();
		Text levelText = getLevelText();
		ButtonSprite priceNextLevelButton;

		gameSuccesScene.attachChild(gameSuccesScenespriteBackgroundCreate());
		gameSuccesScene.attachChild(gameSuccesSceneSpriteNextLevel);
		gameSuccesScene.attachChild(quitButtonSprite);
		gameSuccesScene.attachChild(resetButtonSprite);

		gameSuccesScene.attachChild(textSprite);
		gameSuccesScene.attachChild(levelText);
		priceNextLevelButton = gameSuccesScenePriceNextLevelButtonCreate(95, 639);
		gameSuccesScene.attachChild(priceNextLevelButton);
		gameSuccesScene.attachChild(spriteGameSuccesSceneBigDiamond);

		int priceNextLevel = 0;

		// On the last level there is no next price; the current one is shown instead
		if (LevelContainer.getBackground() == 0) {
			try {
				priceNextLevel = LevelContainer.intArrayLevelPriceBlueItems[LevelContainer.getCurrent() + 1];
			} catch (ArrayIndexOutOfBoundsException e1) {
				priceNextLevel = LevelContainer.intArrayLevelPriceBlueItems[LevelContainer.getCurrent()];
			}
		} 
		if (LevelContainer.getBackground() == 1) {
			try {
				priceNextLevel = LevelContainer.intArrayLevelPriceYellowItems[LevelContainer.getCurrent() + 1];
			} catch (ArrayIndexOutOfBoundsException e1) {
				priceNextLevel = LevelContainer.intArrayLevelPriceYellowItems[LevelContainer.getCurrent()];
			}
		} 
		if (LevelContainer.getBackground() == 2) {
			try {
				priceNextLevel = LevelContainer.intArrayLevelPricePinkItems[LevelContainer.getCurrent() + 1];
			} catch (ArrayIndexOutOfBoundsException e1) {
				priceNextLevel = LevelContainer.intArrayLevelPricePinkItems[LevelContainer.getCurrent()];
			}
		} 
		if (LevelContainer.getBackground() == 3) {
			try {
				priceNextLevel = LevelContainer.intArrayLevelPriceGreenItems[LevelContainer.getCurrent() + 1];
			} catch (ArrayIndexOutOfBoundsException e1) {
				priceNextLevel = LevelContainer.intArrayLevelPriceGreenItems[LevelContainer.getCurrent()];
			}
		}


		// The price text holds up to four characters. Prices of three or more digits, such as 150,
		// move left to x 7.5 so they stay centred on the button. The move runs on the update
		// thread.
		final Text textPriceNextLevel = new Text(20, 35, fontDiamonNextLevelPrice, priceNextLevel + "", "XXXX".length(),this.getVertexBufferObjectManager());
		if (textPriceNextLevel.getText().length() >= 3) {
			runOnUpdateThread(new Runnable() {
				public void run() {
					textPriceNextLevel.setPosition(7.5f, 35);
				}
			});
		}
		textPriceNextLevel.setScale(0.75f);
		priceNextLevelButton.attachChild(textPriceNextLevel);

		
		// Touch areas are registered for every button, including the hidden one of the
		// next-level/price pair.
		gameSuccesScene.registerTouchArea(quitButtonSprite);
		gameSuccesScene.registerTouchArea(resetButtonSprite);
		gameSuccesScene.registerTouchArea(gameSuccesSceneSpriteNextLevel);
		gameSuccesScene.registerTouchArea(priceNextLevelButton);
		gameSuccesScene.setTouchAreaBindingOnActionDownEnabled(true);

	}

	private Sprite spriteGameSuccesSceneBigDiamond() {
		// Although built as a ButtonSprite, it has no click listener and is never registered as a
		// touch area, so it acts as plain art.
		Sprite spriteGameSuccesSceneBigDiamond = new ButtonSprite(150, 326, textureRegionGameSuccesDiamond, this.getVertexBufferObjectManager());
		return spriteGameSuccesSceneBigDiamond;
	}

	private Sprite gameSuccesSceneText() {
		// The success title texture for galaxies 0 to 3 comes from entries 0 to 3, drawn at (103,
		// 20).
		if(LevelContainer.getBackground() == 0) {emptyTextTextureRegion = gameSuccesTextList.get(0);}
			if(LevelContainer.getBackground() == 1) {emptyTextTextureRegion = gameSuccesTextList.get(1);}
				if(LevelContainer.getBackground() == 2) {emptyTextTextureRegion = gameSuccesTextList.get(2);}
					if(LevelContainer.getBackground() == 3) {  
						emptyTextTextureRegion = gameSuccesTextList.get(3);}
		float spriteX = 103;
		float spriteY = 20;
		emptyTextSprite = new Sprite(spriteX,spriteY, emptyTextTextureRegion, this.getVertexBufferObjectManager());
		return emptyTextSprite;

	}

	private void getNextLevelUnlock() {
		
		String key = null;
		int[] value = null;
		int priceNextLevel = 0;
		
		// The price, preference key and purchase array of the next level are picked for the
		// current galaxy. The index current + 1 assumes a next level exists, which holds because
		// the price button is hidden on the last level.
		if(LevelContainer.getBackground() == 0) {
			
			priceNextLevel = LevelContainer.intArrayLevelPriceBlueItems[LevelContainer.getCurrent()+1];
			key = "LEVEL_BUY_BLUE";
			value = LevelContainer.intArrayLevelBuyBlue;
			value = helper.getLevelBuyFromPreferences(key, value);
			
		} 
		if(1 == LevelContainer.getBackground()) {
			
			priceNextLevel = LevelContainer.intArrayLevelPriceYellowItems[LevelContainer.getCurrent()+1];
			key = "LEVEL_BUY_YELLOW";
			value = LevelContainer.intArrayLevelBuyYellow;
			value = helper.getLevelBuyFromPreferences(key, value);
		}  
		if(2 == LevelContainer.getBackground()) {
			
			priceNextLevel = LevelContainer.intArrayLevelPricePinkItems[LevelContainer.getCurrent()+1];
			key = "LEVEL_BUY_PINK";
			value = LevelContainer.intArrayLevelBuyPink;
			value = helper.getLevelBuyFromPreferences(key, value);
		} 
		if(3 == LevelContainer.getBackground()) {
			
			priceNextLevel = LevelContainer.intArrayLevelPriceGreenItems[LevelContainer.getCurrent()+1];
			key = "LEVEL_BUY_GREEN";
			value = LevelContainer.intArrayLevelBuyGreen;
			value = helper.getLevelBuyFromPreferences(key, value);
		} 

		// With enough diamonds, for example a total of 40 against a price of 30, the purchase is
		// recorded through the helper, the buttons swap, the total text is refreshed, and the
		// level index advances and is unlocked. Otherwise the market scene opens as a modal child
		// that still draws the success screen beneath it.
		if (helper.getTotalNumberOfDiamondsToPreference() >= priceNextLevel) {
			helper.setLevelBuyToPreference(key, value, priceNextLevel, "MazeTiltMainActivity");
			
			
			toastOnUIThread("Level Unlocked");
			birSonrakiLevelSatinAlindi = true;
			spritePriceNextLevel.setVisible(false);
			gameSuccesSceneSpriteNextLevel.setVisible(true);
			
			
			listTextDiamond.get(0).setText(helper.getTotalNumberOfDiamondsToPreference() + "");
			
			LevelContainer.setPriceThisLevel(true);
			
			// Index 14 is the last level of a galaxy. Below it, the index advances and the new
			// level is unlocked; at 14, the galaxy's last entry is marked and endLevel is posted.
			if (LevelContainer.getCurrent() < 14) {
				LevelContainer.setCurrent(LevelContainer.getCurrent() + 1);
				unlockNextLevel();
			} else {
				endLevelUnlock();
				mHandler.postDelayed(endLevel, 1000);
			}
			
			

		} else {
			mScene.setChildScene(sceneNotEnoughDiamondAndMarket, false, true, true);
		}

	}

	private ButtonSprite gameSuccesSceneSpriteNextLevelActive() {
		
		ITiledTextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = allButtonList.get(1);}
			if(LevelContainer.getBackground() == 1) {textureRegion = allButtonList.get(5);}
				if(LevelContainer.getBackground() == 2) {textureRegion = allButtonList.get(9);}
					if(LevelContainer.getBackground() == 3) {textureRegion = allButtonList.get(13);}
		
			// Fixed at (89, 715), using the same resume/next texture as the galaxy's resume
			// button.
			gameSuccesSceneSpriteNextLevelActive = new ButtonSprite(89, 715, textureRegion, this.getVertexBufferObjectManager());
		return gameSuccesSceneSpriteNextLevelActive;
	}
	

	

	private void gameSuccesTextColor(int whichColor) {
		
		// Picks the success text colour for the galaxy; other values leave its colour unchanged.
		if (whichColor == BLUE) { 
			gameSuccesSceneText.setColor(117f, 255f, 255f);
		} if (whichColor == YELLOW) {
			gameSuccesSceneText.setColor(255f, 235f, 0f);
		} if(whichColor == PINK) { 
			gameSuccesSceneText.setColor(255f, 0f, 150f);
		}if (whichColor == GREEN) {
			gameSuccesSceneText.setColor(162f, 255f, 0f);
		}  
		Log.v("MazeTilt", "whichColor = "+whichColor);
	}
	
	private ITiledTextureRegion getGameSuccesSceneSpriteNextLevelTextureRegionBackground() {
		
		ITiledTextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = allButtonList.get(1);}
			if(LevelContainer.getBackground() == 1) {textureRegion = allButtonList.get(5);}
				if(LevelContainer.getBackground() == 2) {textureRegion = allButtonList.get(9);}
					if(LevelContainer.getBackground() == 3) {textureRegion = allButtonList.get(13);}
		
		return textureRegion;
	}

	private ButtonSprite gameSuccesSceneSpriteNextLevel(float x, float y) {
		
		SharedPreferences sharedPreferences = this.getSharedPreferences("shareAppRise_preferences", Context.MODE_PRIVATE);
		sharedPreferences.edit();

		// Refreshes the lock and unlock counters from preferences while building the button.
		getUnlockCurrentLockSubLevelSharedPreferences(sharedPreferences);

		gameSuccesSceneSpriteNextLevel = new ButtonSprite(x, y,getGameSuccesSceneSpriteNextLevelTextureRegionBackground(),
				this.getVertexBufferObjectManager(), new ButtonSprite.OnClickListener() {

					@Override
					public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						// A bought level was already unlocked in getNextLevelUnlock
						if (!birSonrakiLevelSatinAlindi) {
						// Advancing the index before getNewLevel makes the relaunched activity
						// load the next level. For example, current 3 becomes 4 and the restart
						// loads "5.xml".
						if (LevelContainer.getCurrent() < 14) {
							LevelContainer.setCurrent(LevelContainer.getCurrent() + 1);
							unlockNextLevel();
						} else {
							endLevelUnlock();
							mHandler.postDelayed(endLevel, 1000);
							

						}
					}
						getNewLevel();

					}
				});
		
		return gameSuccesSceneSpriteNextLevel;

	}

	private void getCountDownTextCreate() {
		// Reloads the times and the time flag from LevelContainer, replacing the values left by
		// the last entity read from the limits file.
		currentTime = LevelContainer.getStartTime();
		endTime = LevelContainer.getEndTime();
		timeEnabled = LevelContainer.isTimeEnabled();
		Log.d("MazeTilt", "getCountDownTextCreate startTime: " + currentTime);
		if (timeEnabled) {
			countDownTimerHandler = new TimerHandler(1, true, new ITimerCallback() {

				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {

					
					// Each second it shows currentTime and then decrements it, while it is at
					// least endTime - 1. With start 3 and endTime 1 it shows 3, 2, 1 and 0, and
					// the next tick starts the time-out animation. Coins raise currentTime through
					// ballAndCoinsHit.
					if (currentTime >= endTime - 1) {
						mCountDownText.setText(currentTime-- + "");
						LevelContainer.setCurrentTime(currentTime);
					} else {

						// The handler repeats, so this branch runs on every tick until
						// gameOverScenePreview unregisters it.
						for (Iterator<Sprite> iterator = ballSpritesList.iterator(); iterator
								.hasNext();) {
							Sprite ballSprites = iterator.next();
							ballSprites.registerEntityModifier(gameTimeEndBallAnimation(ballSprites));
						}

					}

				}
			});
			mScene.registerUpdateHandler(countDownTimerHandler);
		}

	}

	private SequenceEntityModifier gameTimeEndBallAnimation(
			final Sprite ballSprite) {

		// The time-out animation fades the ball over 3 seconds and grows it to 1.5 times, with
		// physics frozen from the start. The game-over scene follows when the animation ends.
		final SequenceEntityModifier ballAnimation = new SequenceEntityModifier(

				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier,
							IEntity pItem) {

						isTopSisiyormu = true;
						mScene.unregisterUpdateHandler(mPhysicsWorld);

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier,
							IEntity pEntity) {
						gameOverScenePreview();

					}

				},

				new SequenceEntityModifier(

						new ParallelEntityModifier(

								new AlphaModifier(
										3, 1, 0),

								new ScaleModifier(
										2.5f, 1, 1.5f),
								
								new ColorModifier(1, 1,
										1, 1, 1, 1, 1),
								
								new ColorModifier(
										1, 1, 1, 1, 1, 1, 1)

						)));

		return ballAnimation;
	}

	private Text getLevelText() {
		String levelFinishText = "CLEARED";
		// The label is "LEVEL n" with n one above the zero-based index, so index 0 reads "LEVEL
		// 1". A number containing "16" shows "CLEARED" instead, which fits because the text
		// capacity is the length of "LEVEL 16".
		nextLevelNumber = "LEVEL " + Integer.toString(LevelContainer.getCurrent()+1);

		 gameSuccesSceneText = new Text(155, 447, mGameSuccesLevelNumberFont, "",nextLevelNumber.length(), new TextOptions(),this.getVertexBufferObjectManager());
		if (!nextLevelNumber.contains("16")) {
			gameSuccesSceneText.setText(nextLevelNumber);
		} else {
			gameSuccesSceneText.setText(levelFinishText);

		}
		return gameSuccesSceneText;
	}

	
	private void getUnlockCurrentLockSubLevelSharedPreferences(SharedPreferences sharedPreferences) {
		
		unlock_main_level = sharedPreferences.getInt("UNLOCK_MAIN_LEVEL_HOW_MANY", 1);
		lock_main_level = sharedPreferences.getInt("LOCK_MAIN_LEVEL_HOW_MANY", 3);
		if(LevelContainer.getBackground() == 0) {
			unlock_sub_level = sharedPreferences.getInt("UNLOCK_SUB_LEVEL_HOW_MANY_BLUE", 1);
			lock_sub_level = sharedPreferences.getInt("LOCK_SUB_LEVEL_HOW_MANY_BLUE", 14);
			current_sub_level = sharedPreferences.getInt("CURRENT_SUB_LEVEL_HOW_MANY_BLUE", 0);
			
		} 
		if (LevelContainer.getBackground() == 1) {
			unlock_sub_level = sharedPreferences.getInt("UNLOCK_SUB_LEVEL_HOW_MANY_YELLOW", 1);
			lock_sub_level = sharedPreferences.getInt("LOCK_SUB_LEVEL_HOW_MANY_YELLOW", 14);
			current_sub_level = sharedPreferences.getInt("CURRENT_SUB_LEVEL_HOW_MANY_YELLOW", 0);
			
		} 
		if (LevelContainer.getBackground() == 2) {

			unlock_sub_level = sharedPreferences.getInt("UNLOCK_SUB_LEVEL_HOW_MANY_PINK", 1);
			lock_sub_level = sharedPreferences.getInt("LOCK_SUB_LEVEL_HOW_MANY_PINK", 14);
			current_sub_level = sharedPreferences.getInt("CURRENT_SUB_LEVEL_HOW_MANY_PINK", 0);
		}
		if (LevelContainer.getBackground() == 3) {

			unlock_sub_level = sharedPreferences.getInt("UNLOCK_SUB_LEVEL_HOW_MANY_GREEN", 1);
			lock_sub_level = sharedPreferences.getInt("LOCK_SUB_LEVEL_HOW_MANY_GREEN", 14);
			current_sub_level = sharedPreferences.getInt("CURRENT_SUB_LEVEL_HOW_MANY_GREEN", 0);
		}
		Log.v("MazeTilt", "sharedTest unlock_sub_level: "+unlock_sub_level + " lock_sub_level: "+lock_sub_level);
	}

	protected void getNewLevel() {
		Intent intent = getIntent();
		// Relaunches with the same intent, so the level loaded is whatever LevelContainer's
		// current index now holds.
		finish();
		System.gc();
		startActivity(intent);


	}

	@Override
	public void onBackPressed() {	
		// Back opens the pause scene only outside the alarm flow, after the countdown, before any
		// end animation and when not already paused. The method never calls super, so back does
		// not close the activity.
		if(!LevelContainer.isFromDigitalAlarmClock()) {
			Log.d("MazeTilt", "back pressed geri sayim durumu: "+spriteCountDown.isVisible());
			if(!spriteCountDown.isVisible()){
				if(!isTopSisiyormu){
					if (!isPauseScenePreview) {
						pauseScenePreview();
					}
				}
			}
		}
	}
	

	/**
	 * Each call builds new buttons through the factory methods, which also reassign the shared
	 * button fields, then sets their visibility. The buttons created here are not attached to any
	 * scene by this method.
	 */
	private void allButtonsVisibility(boolean state) {
		if (state) {
			resetButtonSpriteEvents(286, 365, "null").setVisible(true);
			quitButtonSpriteEvents(198, 455).setVisible(true);
			gameSuccesSceneQuitButtonSpriteEvents(198, 455).setVisible(true);
			volumeButtonSpriteEvents(203, 273).setVisible(true);

		} else {

			resumeButtonSpriteEvents(115, 365).setVisible(false);
			resetButtonSpriteEvents(286, 365, "null").setVisible(false);

			quitButtonSpriteEvents(198, 455).setVisible(false);
			gameSuccesSceneQuitButtonSpriteEvents(198, 455).setVisible(false);
			volumeButtonSpriteEvents(203, 273).setVisible(false);
		}

	}

	private void pauseScenePreview() {
		if(!LevelContainer.isFromDigitalAlarmClock()) {
			// Hides the HUD and shows the diamond total, freezes physics, then shows the pause
			// scene and disables the pause button's touch area. The level timer and its display
			// are paused only on timed levels.
			mainScenePauseButtonSprite.setVisible(false);
			spriteDiamondView.setVisible(false);
			textDiamondView.setVisible(false);
			getDiamondText("pause");
			mScene.unregisterUpdateHandler(mPhysicsWorld);
			mScene.setChildScene(pauseScene);
			mScene.unregisterTouchArea(mainScenePauseButtonSprite);
			if(timeEnabled) {
				mScene.unregisterUpdateHandler(countDownTimerHandler);
				mCountDownText.setVisible(false);
				if(LevelContainer.getIncreaseNumber() != 0) {
					spriteTimeIncrease.setVisible(false);
				}
			}
			isPauseScenePreview = true;
			isGamePlaying = false;
			refreshScreenForAds();
			Log.d("MazeTilt", "MazeTiltMainActivity pauseScenePreview" + " isGamePlaying=" + isGamePlaying);
		}
	}

	private void pauseSceneSprite() {

		Sprite pauseTextSprite = pauseTextSprite(153, 36);
		ButtonSprite resumeButtonSprite = resumeButtonSpriteEvents(115, 365);
		ButtonSprite resetButtonSprite = resetButtonSpriteEvents(286, 365,"pauseSceneSprite");
		ButtonSprite quitButtonSprite = quitButtonSpriteEvents(198, 455);

		TiledSprite volumeButtonSprite = volumeButtonSpriteEvents(203, 273);

		pauseScene.attachChild(pauseScenespriteBackgroundCreate());

		pauseScene.attachChild(pauseTextSprite);

		pauseScene.attachChild(volumeButtonSprite);

		pauseScene.attachChild(resumeButtonSprite);
		pauseScene.attachChild(resetButtonSprite);
		pauseScene.attachChild(quitButtonSprite);

		pauseScene.registerTouchArea(volumeButtonSprite);
		pauseScene.registerTouchArea(resumeButtonSprite);
		pauseScene.registerTouchArea(resetButtonSprite);
		pauseScene.registerTouchArea(quitButtonSprite);
		// Binding on action down keeps a touch sequence tied to the button where it began.
		pauseScene.setTouchAreaBindingOnActionDownEnabled(true);

	}
	
	private TiledSprite volumeButtonSpriteEvents(float x, float y) {

		ITiledTextureRegion textureRegion = null; 
		if(LevelContainer.getBackground() == 0) {textureRegion = allButtonList.get(3);}
			if(LevelContainer.getBackground() == 1) {textureRegion = allButtonList.get(7);}
				if(LevelContainer.getBackground() == 2) {textureRegion = allButtonList.get(11);}
					if(LevelContainer.getBackground() == 3) {textureRegion = allButtonList.get(15);}
		
			volumeButtonSprite = new TiledSprite(x, y, textureRegion,
					this.getVertexBufferObjectManager()) {

						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							// On touch down it switches sound effects and music together. Tile 1
							// shows muted and tile 0 shows on, and returning true consumes the
							// touch.
							if (pSceneTouchEvent.isActionDown()) {
								if (helper.isSoundFxEnabledFromPreferences()) {

									helper.setSoundFxEnabledToPreference(false);
									helper.setMusicEnabledToPreference(false);

									this.setCurrentTileIndex(1);
								} else {
									this.setCurrentTileIndex(0);
									helper.setSoundFxEnabledToPreference(true);
									helper.setMusicEnabledToPreference(true);

								}

								buttonClick();
							}
							return true;
						}
					};

			// The starting tile follows the sound-effects setting alone.
			if(helper.isSoundFxEnabledFromPreferences()) {

				volumeButtonSprite.setCurrentTileIndex(0);

			} else {

				volumeButtonSprite.setCurrentTileIndex(1);

			}

		return volumeButtonSprite;
	}
	
	private Sprite spriteBackgroundCreate() {
		TextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = listGameInMenuBackgrounds.get(0);}
			if(LevelContainer.getBackground() == 1) {textureRegion = listGameInMenuBackgrounds.get(1);}
				if(LevelContainer.getBackground() == 2) {textureRegion = listGameInMenuBackgrounds.get(2);}
					if(LevelContainer.getBackground() == 3) {textureRegion = listGameInMenuBackgrounds.get(3);}
		
		 spriteBack = new Sprite(0,0,textureRegion, this.getVertexBufferObjectManager());
        	return spriteBack;
	}
	
	private Sprite pauseScenespriteBackgroundCreate() {
		// The child scene's own background is disabled so the full-screen sprite added here is all
		// that is drawn behind its buttons.
		pauseScene.setBackgroundEnabled(false);
		TextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = listGameInMenuBackgrounds.get(0);}
			if(LevelContainer.getBackground() == 1) {textureRegion = listGameInMenuBackgrounds.get(1);}
				if(LevelContainer.getBackground() == 2) {textureRegion = listGameInMenuBackgrounds.get(2);}
					if(LevelContainer.getBackground() == 3) {textureRegion = listGameInMenuBackgrounds.get(3);}
		
		spriteBack = new Sprite(0,0,textureRegion, this.getVertexBufferObjectManager());
        	return spriteBack;
	}
	
	private Sprite gameSuccesScenespriteBackgroundCreate() {
		gameSuccesScene.setBackgroundEnabled(false);
		TextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = listGameInMenuBackgrounds.get(0);}
			if(LevelContainer.getBackground() == 1) {textureRegion = listGameInMenuBackgrounds.get(1);}
				if(LevelContainer.getBackground() == 2) {textureRegion = listGameInMenuBackgrounds.get(2);}
					if(LevelContainer.getBackground() == 3) {textureRegion = listGameInMenuBackgrounds.get(3);}
		
		spriteBack = new Sprite(0,0,textureRegion, this.getVertexBufferObjectManager());
        	return spriteBack;
	}

	private ButtonSprite gameSuccesScenePriceNextLevelButtonCreate(float x, float y) {
		ITiledTextureRegion textureRegion = null;
		if(LevelContainer.getBackground() == 0) {textureRegion = listGameSuccesScenePriceNextLevel.get(0);}
			if(LevelContainer.getBackground() == 1) {textureRegion = listGameSuccesScenePriceNextLevel.get(1);}
				if(LevelContainer.getBackground() == 2) {textureRegion = listGameSuccesScenePriceNextLevel.get(2);}
					if(LevelContainer.getBackground() == 3) {textureRegion = listGameSuccesScenePriceNextLevel.get(3);}
		
				
		spritePriceNextLevel = new ButtonSprite(x,y,textureRegion, this.getVertexBufferObjectManager(),
				new ButtonSprite.OnClickListener() {

					@Override
					public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						// The click goes to getNextLevelUnlock, which either buys the next level
						// or opens the market scene.
						getNextLevelUnlock();
					}
				});

		return spritePriceNextLevel;
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {
		RequestedOrientation();

		// Gravity stays zero until the opening countdown has passed
		if (!birKeremiGirdi) {
			// Until the flag is set, every event sets zero gravity and registers another 4-second
			// timer. The first timer to fire sets the flag, after which gravity follows the tilt
			// directly.
			gravity = Vector2Pool.obtain(0,0);
			mScene.registerUpdateHandler(beginTimer =  new TimerHandler(4, new ITimerCallback() {
	    		@Override 
	    		public void onTimePassed(final TimerHandler pTimerHandler)
	    			{ 
	    			gravity = Vector2Pool.obtain(pAccelerationData.getX() * testGravity,pAccelerationData.getY() * testGravity);
	    			birKeremiGirdi = true;
	    			} 
	    		}));
		}
		
		if (birKeremiGirdi) {
			// Gravity is the accelerometer reading times testGravity. A reading of x 2.0 with the
			// normal factor 3 gives 6.0.
			gravity = Vector2Pool.obtain(pAccelerationData.getX() * testGravity,pAccelerationData.getY() * testGravity);
			} 

		Vector2 inverseGravity = Vector2Pool.obtain(
				-pAccelerationData.getX(), -pAccelerationData.getY());

		BaseExample.mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
		Vector2Pool.recycle(inverseGravity);
		
		// Enemy overlap is checked on every accelerometer event rather than through physics
		// contacts.
		playerAndEnemyHit();
	}

	/**
	 * Returns with no effect while the pause or success scene is showing. A hit starts the ball's
	 * explosion animation and adds both the enemy probe and the ball to toBeDetached, so a ball
	 * already there is not hit again.
	 */
	private void playerAndEnemyHit() {
		
		for(int i=0;i<enemySpritesBodyCollisionList.size();i++){
			Sprite enemySprite = enemySpritesBodyCollisionList.get(i);
			for(int j=0;j<ballSpritesList.size();j++){
				Sprite ballSprites = ballSpritesList.get(j);
		      
		      // Uses sprite overlap between the enemy probe and the ball. toBeDetached keeps a
		      // ball that is already exploding from being hit again.
		      if (enemySprite.collidesWith(ballSprites) && !toBeDetached.contains(ballSprites)) {

		    	  if(isPauseScenePreview || isGameSuccesScenePreview){
		    		  return;
		    	  }
		        ballSprites.registerEntityModifier(ballAndEnemyHitBallAnimation(ballSprites));
		        toBeDetached.add(enemySprite);
		        toBeDetached.add(ballSprites);
		        

		      }
			}
		}
		
	}
	
	private boolean circleCollisionDetected(final Sprite square, final Sprite circle) {
		  final float radius = circle.getWidth()/2;
		  final double a = square.getX() + square.getWidth() + (circle.getX() + circle.getWidth());
		  final double b = square.getY() + square.getHeight() + (circle.getY() + circle.getHeight());
		  final double c2 = a * a + b * b;
		  final double distance = Math.sqrt(c2);
		  return (distance < radius);
		}

	private void ballAndCoinsHit(final String coinsSprite) {
		
		// Each coin adds the level's increase_number seconds to the remaining time, which shows on
		// the next timer tick.
		currentTime += LevelContainer.getIncreaseNumber();
		LevelContainer.setCurrentTime(currentTime);
		if(!LevelContainer.isFromDigitalAlarmClock() && helper.isSoundFxEnabledFromPreferences()) {
			mSoundCoins.play();

		}
		AnimatedSprite coinsExplosion = coinsExplosion();
		coinsExplosion.setPosition(coinsSpriteHashMap.get(coinsSprite).getX(), coinsSpriteHashMap.get(coinsSprite).getY());
		getEngine().getScene().attachChild(coinsExplosion);
		coinsCount+=1;
		// Counts below ten are shown with a leading zero
		if (Integer.valueOf(textDiamondView.getText().toString()) < 9) {
			textDiamondView.setText("0"+coinsCount);
		}else{
			textDiamondView.setText(coinsCount+"");
		}
		Log.d("MazeTilt", "textDiamondView uzunlu\u00c3\u0192\u00c6\u2019\u00c3\u201a\u00c2\u00b0u: "+textDiamondView.getText().length());
		runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
				// Removal runs on the update thread and only for a still-visible sprite. A
				// NullPointerException while deactivating or destroying the coin's body is
				// swallowed.
				if(coinsSpriteHashMap.get(coinsSprite).isVisible()) {
					coinsSpriteHashMap.get(coinsSprite).detachSelf();
					PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(coinsSpriteHashMap.get(coinsSprite));
					mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
					try {
						facePhysicsConnector.getBody().setActive(false);
						mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
					} catch (NullPointerException e) {
					}
				}

            }
        });
	}

	private int totalNumberOfDiamondsCalculate() {
		return helper.getTotalNumberOfDiamondsToPreference();

	}
	
	private void totalNumberOfDiamondsCalculateAndSave(final int intArrayDiamondItems) {

		// For example, with a stored total of 50, a previous best of 6 and a new value of 9, the
		// saved total becomes 50 - 6 + 9 = 53. With no earlier value, only the new value is added.
		int totalNumberOfDiamonds = helper.getTotalNumberOfDiamondsToPreference();

			// Replace the amount saved for this level before with the new one
			if (intArrayDiamondItems > 0) {
				totalNumberOfDiamonds -= howManyDiamondCollectLevelCalculate()[LevelContainer.getCurrent()];
			}
		totalNumberOfDiamonds += Integer.valueOf(diamondCount(LevelContainer.getBackground())).intValue();
		helper.setTotalNumberOfDiamondsToPreference(totalNumberOfDiamonds);

	}

	// Diamonds are worth more in the later galaxies
	private String diamondCount(int whichColor) {
		// For example, 4 coins give "4" in blue, "12" in yellow, "20" in pink and "28" in green.
		// Any other galaxy counts the coins as they are.
		return whichColor == BLUE ? "" + coinsCount
				: whichColor == YELLOW ? "" + coinsCount * 3
				: whichColor == PINK ? "" + coinsCount * 5 : whichColor == GREEN ? "" + coinsCount * 7 : "" + coinsCount;
	}

	
	private void howManyDiamondCollectLevelCalculateAndSave() {
		SharedPreferences sharedPreferences = this.getSharedPreferences("shareAppRise_preferences", Context.MODE_PRIVATE);
		sharedPreferences.edit();
		
		int currentLevel = LevelContainer.getCurrent();

		String key = null;
		int[] value = null;
		if(LevelContainer.getBackground() == 0) {
			
			key = "SUB_LEVEL_DIAMOND_BLUE";
			value = LevelContainer.intArrayDiamondBlueItems;
			value = helper.getHowManyDiamondCollectLevelCalculateFromPreferences(key, value);
			// The total is adjusted only when this run beats the level's stored value. For
			// example, a stored 6 against a new 9 updates it, while a stored 12 against 9 leaves
			// it alone. The level value is passed to the helper in either case.
			if (value[currentLevel] < Integer.valueOf(diamondCount(LevelContainer.getBackground())).intValue()) {

				totalNumberOfDiamondsCalculateAndSave(value[currentLevel]);

			}
			
			
			helper.setHowManyDiamondCollectLevelCalculateToPreference(key, value, currentLevel, diamondCount(LevelContainer.getBackground()));
		} 
		if(LevelContainer.getBackground() == 1) {
			
			key = "SUB_LEVEL_DIAMOND_YELLOW";
			value = LevelContainer.intArrayDiamondYellowItems;
			value = helper.getHowManyDiamondCollectLevelCalculateFromPreferences(key, value);
			if (value[currentLevel] < Integer.valueOf(diamondCount(LevelContainer.getBackground())).intValue()) {

				totalNumberOfDiamondsCalculateAndSave(value[currentLevel]);

			}
			
			
			helper.setHowManyDiamondCollectLevelCalculateToPreference(key, value, currentLevel, diamondCount(LevelContainer.getBackground()));
		}  
		if(LevelContainer.getBackground() == 2) {
			
			key = "SUB_LEVEL_DIAMOND_PINK";
			value = LevelContainer.intArrayDiamondPinkItems;
			value = helper.getHowManyDiamondCollectLevelCalculateFromPreferences(key, value);
			if (value[currentLevel] < Integer.valueOf(diamondCount(LevelContainer.getBackground())).intValue()) {

				totalNumberOfDiamondsCalculateAndSave(value[currentLevel]);

			}
			
			
			helper.setHowManyDiamondCollectLevelCalculateToPreference(key, value, currentLevel, diamondCount(LevelContainer.getBackground()));
		} 
		if(LevelContainer.getBackground() == 3) {
			
			key = "SUB_LEVEL_DIAMOND_GREEN";
			value = LevelContainer.intArrayDiamondGreenItems;
			value = helper.getHowManyDiamondCollectLevelCalculateFromPreferences(key, value);
			if (value[currentLevel] < Integer.valueOf(diamondCount(LevelContainer.getBackground())).intValue()) {

				totalNumberOfDiamondsCalculateAndSave(value[currentLevel]);

			}
			
			
			helper.setHowManyDiamondCollectLevelCalculateToPreference(key, value, currentLevel, diamondCount(LevelContainer.getBackground()));
		} 

	}
	
	private int[] howManyDiamondCollectLevelCalculate() {
		SharedPreferences sharedPreferences = this.getSharedPreferences("shareAppRise_preferences", Context.MODE_PRIVATE);
		sharedPreferences.edit();
		
		int[] intArrayDiamondItems = null;
		
		if(LevelContainer.getBackground() == 0) {
			

			// Each galaxy reads its per-level diamond string, defaulting to LevelContainer's
			// array, and parses it back into 15 entries.
			levelsBlueDiamondStringPreferences = sharedPreferences.getString("SUB_LEVEL_DIAMOND_BLUE", getStringFromIntArray(LevelContainer.intArrayDiamondBlueItems));
			intArrayDiamondItems = getIntArrayFromString(levelsBlueDiamondStringPreferences);
			
		} 
		if(LevelContainer.getBackground() == 1) {
			

			levelsYellowDiamondStringPreferences = sharedPreferences.getString("SUB_LEVEL_DIAMOND_YELLOW", getStringFromIntArray(LevelContainer.intArrayDiamondYellowItems));
			intArrayDiamondItems = getIntArrayFromString(levelsYellowDiamondStringPreferences);
			
		}  
		if(LevelContainer.getBackground() == 2) {
			

			levelsPinkDiamondStringPreferences = sharedPreferences.getString("SUB_LEVEL_DIAMOND_PINK", getStringFromIntArray(LevelContainer.intArrayDiamondPinkItems));
			intArrayDiamondItems = getIntArrayFromString(levelsPinkDiamondStringPreferences);
			
		} 
		if(LevelContainer.getBackground() == 3) {
			

			levelsGreenDiamondStringPreferences = sharedPreferences.getString("SUB_LEVEL_DIAMOND_GREEN", getStringFromIntArray(LevelContainer.intArrayDiamondGreenItems));
			intArrayDiamondItems = getIntArrayFromString(levelsGreenDiamondStringPreferences);
			
		}

		return intArrayDiamondItems;
	}


	public static String getStringFromIntArray(int[] list) {
		StringBuilder stringBuilder = new StringBuilder();
		// Each value is followed by a comma, so {1, 0, 3} becomes "1,0,3,". StringTokenizer
		// ignores the trailing comma when the string is read back.
		for (int i = 0; i < list.length; i++) {
			stringBuilder.append(list[i]).append(",");
		}
		return stringBuilder.toString();
	}

	public static int[] getIntArrayFromString(String intArrayString) {
		StringTokenizer stringTokenizer = new StringTokenizer(intArrayString, ",");
		// Exactly 15 tokens are read. A shorter string throws NoSuchElementException, and a
		// non-numeric token throws NumberFormatException.
		int[] savedList = new int[15];
		for (int i = 0; i < savedList.length; i++) {
			savedList[i] = Integer.parseInt(stringTokenizer.nextToken());

		}
		return savedList;
	}
	
	public static int[] getIntArrayFromStringMainLevelState(String intArrayString) {
		StringTokenizer stringTokenizer = new StringTokenizer(intArrayString, ",");
		// The main-level variant reads exactly four tokens, with the same exceptions for short or
		// non-numeric input.
		int[] savedList = new int[4];
		for (int i = 0; i < savedList.length; i++) {
			savedList[i] = Integer.parseInt(stringTokenizer.nextToken());

		}
		return savedList;
	}

	/**
	 * Three stars when coins are not active or coinsCount reaches the current level's three-star
	 * limit, two when it is above its two-star limit, one otherwise.
	 */
	public int getStar(final int coinsCount) {
		int stars = 3;
		Log.v("MazeTilt", "coinsSpritesList: "+coinsSpritesList.size());
		if(LevelContainer.isCoinsActive()){
			Log.v("MazeTilt", "coinsCount: "+coinsCount);
			if (coinsCount < LevelContainer.getThreeStarLimit()) {
				if (coinsCount > LevelContainer.getTwoStarLimit()) {
					stars = 2;
				} else if (coinsCount > endTime) {
					stars = 1;
				} else {
					stars = 1;
				}
			} else {
				stars = 3;
			}
		}
		return stars;
	}
	
	protected void endLevelUnlock() {
		SharedPreferences sharedPreferences = this.getSharedPreferences("shareAppRise_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		
		if(LevelContainer.getBackground() == 0) {
			// Sets entry 14, the galaxy's last level, to 0 in LevelContainer's array, then saves
			// the whole array under the galaxy's SUB_LEVEL key in the same comma format.
			LevelContainer.levelsBlueArray[14] = 0;	
			editor.putString("SUB_LEVEL_BLUE", getStringFromIntArray(LevelContainer.levelsBlueArray));

			editor.commit();
			
		} 
		if (LevelContainer.getBackground() == 1) {
			LevelContainer.levelsYellowArray[14] = 0;
			editor.putString("SUB_LEVEL_YELLOW", getStringFromIntArray(LevelContainer.levelsYellowArray));

			editor.commit();
			
		} 
		if (LevelContainer.getBackground() == 2) {
			LevelContainer.levelsPinkArray[14] = 0;
			editor.putString("SUB_LEVEL_PINK", getStringFromIntArray(LevelContainer.levelsPinkArray));

			editor.commit();
			
		} 
		if (LevelContainer.getBackground() == 3) {
			LevelContainer.levelsGreenArray[14] = 0;
			editor.putString("SUB_LEVEL_GREEN", getStringFromIntArray(LevelContainer.levelsGreenArray));

			editor.commit();
			
		} 

	}

	protected void unlockNextLevel() {
		
		SharedPreferences sharedPreferences = this.getSharedPreferences("shareAppRise_preferences", Context.MODE_PRIVATE);
		sharedPreferences.edit();
		String key = null;
		int[] value = null;
		if(LevelContainer.getBackground() == 0) {
			
			key = "SUB_LEVEL_BLUE";
			value = LevelContainer.levelsBlueArray;
			value = helper.getUnlockLevelFromPreferences(key, value);
			// Called after the current index has been advanced, so the stars computed from this
			// run's coins are stored together with the new index through the helper.
			helper.setUnlockLevelToPreference(key, value, getStar(coinsCount), LevelContainer.getCurrent());
		} 
		if(LevelContainer.getBackground() == 1) {
			
			key = "SUB_LEVEL_YELLOW";
			value = LevelContainer.levelsYellowArray;
			value = helper.getUnlockLevelFromPreferences(key, value);
			helper.setUnlockLevelToPreference(key, value, getStar(coinsCount), LevelContainer.getCurrent());
		}  
		if(LevelContainer.getBackground() == 2) {
			
			key = "SUB_LEVEL_PINK";
			value = LevelContainer.levelsPinkArray;
			value = helper.getUnlockLevelFromPreferences(key, value);
			helper.setUnlockLevelToPreference(key, value, getStar(coinsCount), LevelContainer.getCurrent());
		} 
		if(LevelContainer.getBackground() == 3) {
			
			key = "SUB_LEVEL_GREEN";
			value = LevelContainer.levelsGreenArray;
			value = helper.getUnlockLevelFromPreferences(key, value);
			helper.setUnlockLevelToPreference(key, value, getStar(coinsCount), LevelContainer.getCurrent());
		} 

		
	}

	 @Override
	 protected int getLayoutID() {
		Log.d("MazeTilt", "MazeTiltMainActivity getLayoutID");
		// The layout holds both the render surface and the banner container used by
		// getRenderSurfaceViewID.
		return R.layout.ad_layer;
	 }

	 @Override
	 protected int getRenderSurfaceViewID() {
		 Log.d("MazeTilt", "MazeTiltMainActivity getRenderSurfaceViewID");

		 // The banner container starts hidden, so no ad shows during the countdown. The helper
		 // then manages the ad view inside it.
		 linearLayoutBannerContainer = (LinearLayout) findViewById(R.id.linearLayoutBannerContainer);
		 linearLayoutBannerContainer.setVisibility(View.GONE);
		 addBanner = (AdView) findViewById(R.id.addBannerSetAlarm1);
		 addBanner.setAdListener(this);
		 new Helper(getApplicationContext());
		 Helper.manageAds(getApplicationContext(), addBanner, linearLayoutBannerContainer);
		return R.id.xmllayout_rendersurfaceview;
	 }

	@Override
	public void onDismissScreen(final Ad arg0) {
		Log.d("MazeTilt", "MazeTiltMainActivity onDismissScreen");
	}

	@Override
	public void onFailedToReceiveAd(final Ad arg0, final AdRequest.ErrorCode arg1) {
		Log.d("MazeTilt", "MazeTiltMainActivity onFailedToReceiveAd");
	}

	@Override
	public void onLeaveApplication(final Ad arg0) {
		Log.d("MazeTilt", "MazeTiltMainActivity onLeaveApplication");
	}

	@Override
	public void onPresentScreen(final Ad arg0) {
		Log.d("MazeTilt", "MazeTiltMainActivity onPresentScreen");
	}

	@Override
	public void onReceiveAd(final Ad arg0) {
		Log.d("MazeTilt", "MazeTiltMainActivity onReceiveAd");

	}


	// Shows the banner only while the game is not being played, unless ads were removed
	public void refreshScreenForAds() {
		SharedPreferences preferences = this.getSharedPreferences("market_library_shared_pref_name", Context.MODE_PRIVATE);
		boolean isPurchasedITEM;
		// The ad-free purchase is read from the preference keyed by the fifth SKU in Constants.
		// Once it is bought the banner is never shown. The view change runs on the UI thread, and
		// the container is looked up again if it is still null.
		String skuAds = Constants.getSkuArray()[4];
		isPurchasedITEM = preferences.getBoolean(skuAds, false);
		if (isPurchasedITEM == false) {
		runOnUiThread(new Runnable() {
				
					@Override
					public void run() {
				
						if (linearLayoutBannerContainer == null) {
							linearLayoutBannerContainer = (LinearLayout) findViewById(R.id.linearLayoutBannerContainer);
						}
						if (linearLayoutBannerContainer != null) {
							Log.d("MazeTilt", "MazeTiltMainActivity onChange" + " isGamePlaying=" + isGamePlaying);
							if (isGamePlaying == true) {
							
								linearLayoutBannerContainer.setVisibility(View.GONE);
							} else {
								linearLayoutBannerContainer.setVisibility(View.VISIBLE);
							}
						}
					}
				});
		}
	 }
	 


}
