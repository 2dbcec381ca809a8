/*
 * Shows a story screen before the main menu: a full-screen background image, an opening message
 * that types itself out while growing and fading in, a button sound and background music, and it
 * moves on to MainMenu at the first touch. The engine calls onCreateEngineOptions,
 * onCreateResources, onCreateScene and onPopulateScene in that order. onCreateResources fills the
 * texture, font and audio fields that the scene-building helpers later read. Music is started by
 * soundAndMusic and then paused and resumed by onPauseGame and onResumeGame. All three apply the
 * same preference checks and the LevelContainer.isFromDigitalAlarmClock() check.
 */
package com.ixvadex.mazetiltlibrary;

import android.content.Intent;
import android.opengl.GLES20;
import android.util.Log;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.TickerText;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

public class StoryScene extends BaseGameActivity implements
		IOnSceneTouchListener {
	private static final Class<MainMenuCategoriesSelectedActivity> GOTO_ACTIVITY = MainMenuCategoriesSelectedActivity.class;
	/**
	 * Created together with the activity; its preference checks decide every sound and music call
	 * in this class.
	 */
	Helper helper = new Helper(this);
	private Sound allButtonSound;
	protected Music mMusicMainMenu;

	// Background Resource
	private TextureRegion mStorySceneBackgroundTextureRegion;
	private TextureRegion mStorySceneBackgroundInvisibleTextureRegion;

	// Scene object and graphic properties
	private Camera mCamera;

	/**
	 * The camera and the ratio policy both use this 480x800 logical size, so positions such as the
	 * text at (30,300) are in this space whatever the screen's pixel size.
	 */
	private float CAMERA_WIDTH = 480;
	private float CAMERA_HEIGHT = 800;

	private Scene scene;

	/**
	 * Stroke only font Texture Atlas
	 */
	private BitmapTextureAtlas strokeOnlyFontTexture;

	/**
	 * Stroke only font
	 */
	private StrokeFont mGameSuccesLevelNumberFont;

	private Font mFont;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// initialize camera, engine options and screen
		this.mCamera = new Camera(0, 0, this.CAMERA_WIDTH, this.CAMERA_HEIGHT);
		// Fullscreen and fixed portrait; RatioResolutionPolicy keeps the 480:800 aspect ratio and
		// leaves bars on screens whose ratio differs.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						this.CAMERA_WIDTH, this.CAMERA_HEIGHT), this.mCamera);
		// Both flags must be on so the engine creates the sound and music managers that the
		// factories in onCreateResources need.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Asset base paths are static factory settings, so each file name below resolves against
		// the path set just before it; the background goes at (0,0) and has to fit inside the
		// 512x1024 atlas.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Create the bitmap texture atlas for the background image of size
		// (512x1024) with bilinear texture filtering
		final BitmapTextureAtlas mStorySceneBackgroundBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Create the texture region for the background image
		this.mStorySceneBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mStorySceneBackgroundBitmapTextureAtlas,
						this, "hikaye_ekrani.jpg", 0, 0);


		// The atlas must be loaded to the GPU before the background sprite can be drawn.
		mStorySceneBackgroundBitmapTextureAtlas.load();

		/* Create the font texture atlas and the menu font. */
		FontFactory.setAssetBasePath("font/");
		this.strokeOnlyFontTexture = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);

		// Size 24, not antialiased, white fill with a 1-pixel outline in rgb(0,210,255); its
		// glyphs are drawn into the 256x256 atlas made above.
		this.mGameSuccesLevelNumberFont = FontFactory.createStrokeFromAsset(
				this.getFontManager(), this.strokeOnlyFontTexture,
				this.getAssets(), "wwDigital.ttf", 24, false,
				android.graphics.Color.WHITE, 1,
				android.graphics.Color.rgb(0, 210, 255));
		this.mGameSuccesLevelNumberFont.load();
		// Sound
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		// If either file fails to load, the exception is logged and loading goes on with that
		// field left null; the lifecycle methods check the music for null before they use it.
		try {
			allButtonSound = SoundFactory
					.createSoundFromAsset(mEngine.getSoundManager(), this,
							"button.ogg");

			mMusicMainMenu = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "yeniler/hikaye.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		// The engine waits for this callback before it calls onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The scene has to exist first, because backgroundSprite and createStoryText both write
		// into this.scene.
		this.scene = new Scene();

		soundAndMusic();

		backgroundSprite();
		
		createStoryText();

		// Every touch on the scene goes to onSceneTouchEvent below.
		this.scene.setTouchAreaBindingOnActionDownEnabled(true);
		this.scene.setOnSceneTouchListener(this);
		
		pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onResumeGame() {

		super.onResumeGame();
		Log.d("MazeTilt", "Life cycle onResumeGame");

		// Music resumes only when both preferences are on, the music loaded, it isn't already
		// playing and the alarm-clock check is false; onPauseGame uses the mirror-image checks, so
		// pause and resume stay paired.
		if (helper.isSoundFxEnabledFromPreferences()) {
			if (helper.isMusicEnabledFromPreferences()) {
				if (this.mMusicMainMenu != null) {
					if (!this.mMusicMainMenu.isPlaying()
							&& !LevelContainer.isFromDigitalAlarmClock()) {
						this.mMusicMainMenu.play();
					}
				}
			}

		}

	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		Log.d("MazeTilt", "Life cycle onPauseGame");
		if (helper.isSoundFxEnabledFromPreferences()) {

			if (helper.isMusicEnabledFromPreferences()) {
				if (this.mMusicMainMenu != null) {
					if (this.mMusicMainMenu.isPlaying()
							&& !LevelContainer.isFromDigitalAlarmClock()) {
						this.mMusicMainMenu.pause();
					}
				}
			}
		}

	}

	private void backgroundSprite() {
		/*
		 * Create background sprites and add it to the scene.
		 */
		final Sprite background = new Sprite(0, 0,
				this.mStorySceneBackgroundTextureRegion,
				this.getVertexBufferObjectManager());
		// As the scene background, the sprite is drawn behind all attached children and fills the
		// view from the camera origin.
		final SpriteBackground mStorySceneBackgroundSprite = new SpriteBackground(
				background);

		this.scene.setBackground(mStorySceneBackgroundSprite);
	}

	private void createStoryText() {
		// Text properties

		String openingMessage = getString(R.string.opening_message);
		// Reveals the message left-aligned at 10 characters per second, so a 50-character message
		// takes 5 seconds to appear in full.
		TickerText mScoreBasicText = new TickerText(30, 300,
				mGameSuccesLevelNumberFont, openingMessage,
				new TickerText.TickerTextOptions(HorizontalAlign.LEFT, 10),
				getVertexBufferObjectManager());

		mScoreBasicText
				.registerEntityModifier(textAnimation());
		// Plain alpha blending, so the alpha that textAnimation changes really makes the text
		// see-through.
		mScoreBasicText.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		scene.attachChild(mScoreBasicText);
	}

	private SequenceEntityModifier textAnimation() {
		// performed actions on start
		IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pEntityModifier, IEntity pEntity) {

			}
			// Animation completed
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pEntityModifier, IEntity pEntity) {

			}
		};
		// Scale and fade-in effect of the text, played once
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				listener, new SequenceEntityModifier(
						new ParallelEntityModifier(new ScaleModifier(
								10f, 0.5f, 1f), new AlphaModifier(10f, 0,
								1))));
		return mSequenceEntityModifier;
	}

	private void soundAndMusic() {
		// The button sound plays when sound effects are on; the music starts under the same
		// conditions as in onResumeGame, so onPauseGame pauses what was started here.
		if (helper.isSoundFxEnabledFromPreferences()) {

			allButtonSound.play();

			if (helper.isMusicEnabledFromPreferences() && !LevelContainer.isFromDigitalAlarmClock()) {
				mMusicMainMenu.play();
			}

		} else {
			// With sound effects off, the button sound is stopped and any playing music is paused,
			// whatever the music preference says.
			allButtonSound.stop();
			if (mMusicMainMenu.isPlaying()) {
				mMusicMainMenu.pause();
			}
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		// Only a press acts; moves and lifts return false and are left unhandled.
		if (pSceneTouchEvent.isActionDown()) {
			final Intent playGame = new Intent(StoryScene.this,
					MainMenu.class);

			startActivity(playGame);
			// Finishing removes this activity, so going back from MainMenu doesn't return to the
			// story screen.
			finish();
			// Only asks the VM for a collection; it may not run one.
			System.gc();
			return true;
		}
		return false;
	}

}
