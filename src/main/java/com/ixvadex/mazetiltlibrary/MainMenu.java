/*
 * Runs the game's main menu as an AndEngine activity drawn inside an XML layout. The engine calls
 * onCreateEngineOptions, onCreateResources and onCreateScene in turn: these set up a 480x800
 * portrait camera, load textures and audio, and build a scene with a background, Play, Info and
 * Quit buttons, and a sound toggle. Touch handlers run on the engine's update thread and post
 * their work with runOnUiThread. Play opens the category screen, Info opens an about dialog, and
 * Quit tries to show a Chartboost interstitial. The activity lifecycle is forwarded to the
 * Chartboost and Giftiz SDKs, while Helper preferences decide whether the click sound and menu
 * music play.
 */
package com.ixvadex.mazetiltlibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;
import com.ixvadex.mobilerisecommonlibrary.Log;
import com.ixvadex.mobilerisecommonlibrary.givefivestar.ApplicationRater;
import com.purplebrain.giftiz.sdk.GiftizSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseLinear;

public class MainMenu extends LayoutGameActivity  {

	/**
	 * Scene units for the camera. Every sprite position below is in these units, and the
	 * resolution policy keeps their 480:800 ratio on screen.
	 */
	private float CAMERA_WIDTH = 480;
	private float CAMERA_HEIGHT = 800;

	private Camera mCamera;
	private Scene scene;

	private BitmapTextureAtlas mMainMenuBitmapTextureAtlas;
	private TextureRegion mMainMenuBackgroundTextureRegion;
	private Sprite mMainMenuBackgroundSprite;

	private BitmapTextureAtlas mPlayBitmapTextureAtlas;
	private BitmapTextureAtlas mInfoBitmapTextureAtlas;
	private BitmapTextureAtlas mQuitBitmapTextureAtlas;

	private ITiledTextureRegion playTextureRegion;
	private ButtonSprite mPlayButtonSprite;

	private ITiledTextureRegion infoTextureRegion;
	private ButtonSprite mInfoButtonSprite;

	private ITiledTextureRegion quitTextureRegion;
	private ButtonSprite mQuitButtonSprite;

	private Sound allButtonSound;
	protected Music mMusicMainMenu;

	private TiledSprite volumeButtonSprite;
	
	/**
	 * onCreateResources adds the volume region at index 0, and volumeButtonSpriteEvents reads that
	 * index, so resources must be loaded before the scene is built.
	 */
	protected List<ITiledTextureRegion> buttonList = new ArrayList<ITiledTextureRegion>();

    private static final Class<MainMenuCategoriesSelectedActivity> GOTO_ACTIVITY = MainMenuCategoriesSelectedActivity.class;

	/**
	 * Built during field initialization with this activity. Its sound-effect and music preference
	 * flags drive the volume toggle, the click sound and the menu music.
	 */
	Helper helper = new Helper(this);

	private Chartboost cb;
	
/** CHARTBOOST
 * 
 */
	
	boolean isUserWantedQuit = false;
	/**
	 * Allows every Chartboost request and display. Any interstitial dismiss, close or click
	 * finishes the activity. A more-apps event finishes it only after the Quit button has set
	 * isUserWantedQuit.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i("MazeTilt", "SHOULD DISPLAY INTERSTITIAL '"+location+"'?");
			return true;
		}

		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i("MazeTilt", "SHOULD REQUEST INSTERSTITIAL '"+location+"'?");
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.i("MazeTilt", "INTERSTITIAL '"+location+"' CACHED");
		}

		@Override
		public void didFailToLoadInterstitial(String location) {
			Log.i("MazeTilt", "INTERSTITIAL '"+location+"' REQUEST FAILED");
		}

		@Override
		public void didDismissInterstitial(String location) {
			// cache next interstitial
			cb.cacheInterstitial(location);
			
			// Finishing here ends the Quit path once the user leaves the interstitial opened by
			// showInterstitial.
			finish();

			Log.i("MazeTilt", "INTERSTITIAL '"+location+"' DISMISSED");
		}

		@Override
		public void didCloseInterstitial(String location) {
			finish();
			
			Log.i("MazeTilt", "INSTERSTITIAL '"+location+"' CLOSED");

		}

		@Override
		public void didClickInterstitial(String location) {
			Log.i("MazeTilt", "DID CLICK INTERSTITIAL '"+location+"'");
			finish();
		}

		@Override
		public void didShowInterstitial(String location) {
			Log.i("MazeTilt", "INTERSTITIAL '"+location+"' SHOWN");
		}

		@Override
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}

		@Override
		public boolean shouldRequestMoreApps() {
			return true;

		}

		@Override
		public boolean shouldDisplayMoreApps() {
			Log.i("MazeTilt", "SHOULD DISPLAY MORE APPS?");
			return true;
		}

		@Override
		public void didFailToLoadMoreApps() {
			// Without the quit flag a failed more-apps load is only logged and the menu stays
			// open. With the flag set, the quit still completes even though nothing was shown.
			if(isUserWantedQuit){ 
				finish();
			}
			Log.i("MazeTilt", "MORE APPS REQUEST FAILED");
		}

		@Override
		public void didCacheMoreApps() {
			Log.i("MazeTilt", "MORE APPS CACHED");
		}

		@Override
		public void didDismissMoreApps() {
			if(isUserWantedQuit){    
				finish();
			}
			Log.i("MazeTilt", "MORE APPS DISMISSED");

		}

		@Override
		public void didCloseMoreApps() {
			if(isUserWantedQuit){     
				finish();
			}


			Log.i("MazeTilt", "MORE APPS CLOSED");

		}

		@Override
		public void didClickMoreApps() {
			if(isUserWantedQuit){ 
				finish();
			}
			Log.i("MazeTilt", "MORE APPS CLICKED");

		}

		@Override
		public void didShowMoreApps() {

			Log.i("MazeTilt", "MORE APPS SHOWED");

		}

		@Override
		public boolean shouldRequestInterstitialsInFirstSession()
		{
			return true;
		}


	};

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// Reports each launch to ApplicationRater together with this package name.
		ApplicationRater.ApplicationLaunched(this, getPackageName());
		
		// A single shared Chartboost instance is set up here with the credentials and the
		// delegate. It has to be ready before onStart calls cb.onStart and cacheInterstitial.
		cb = Chartboost.sharedChartboost();
		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		cb.onCreate(this, appId, appSignature, chartBoostDelegate);
		
		cb.startSession();

	}
	
	@Override
	protected synchronized void onResume() {
		// Giftiz is told about every resume and pause of this activity before the superclass
		// handles them.
		GiftizSDK.onResumeMainActivity(this);

		super.onResume();
	}

	@Override
	protected void onPause() {
		GiftizSDK.onPauseMainActivity(this);

		super.onPause();
	}

	@Override
	protected void onStart() 
	{
		super.onStart();

		// Notify Chartboost and pre-cache an interstitial
		cb.onStart(this);
		// An interstitial is requested each time the activity becomes visible, so showInterstitial
		// can find one cached when Quit is pressed.
		cb.cacheInterstitial();
	}

	/**
	 * Back presses are consumed with no action, so the menu can only be left through Play or Quit.
	 */
	@Override
	public void onBackPressed() {
	}  

	@Override
	protected void onStop() 
	{
		super.onStop();

		// Warn Chartboost when Activity stops
		cb.onStop(this);

	}

	/**
	 * With an interstitial cached, it is shown and finishing is left to the delegate's dismiss,
	 * close or click callbacks. With nothing cached, the activity finishes at once, so Quit does
	 * not depend on an ad being available.
	 */
	public void showInterstitial()
	{
		if(cb.hasCachedInterstitial())
		{
			cb.showInterstitial();
			Log.d("MazeTilt", "showInterstitial");
			if (cb.hasCachedInterstitial())
			{
				

			}

		}
		else
		{
			Log.d("MazeTilt", "MainMenu showInterstitial !cb.hasCachedInterstitial()");
			finish();
		}
	}

	/**
	 * Resets the counter used by showMoreAppsIfNecessary to zero before displaying, so the next
	 * display needs the count to pass five again. commit writes the value synchronously.
	 */
	public void showMoreApps()
	{
		SharedPreferences prefs = getSharedPreferences("shareAppRise_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("adsNotShowedCount", 0);
		editor.commit();

		cb.showMoreApps();
		Log.i("MazeTilt", "showMoreApps");
		if (cb.hasCachedMoreApps())
		{
			

		}
	}

	/**
	 * The count is kept in preferences, so it carries across launches. Example: a stored 5 becomes
	 * 6 and passes the check. If a page is cached, showMoreApps resets the count to 0. If not, a
	 * page is requested, and the next call (count 7) tries again.
	 */
	public void showMoreAppsIfNecessary()
	{
		SharedPreferences prefs = getSharedPreferences("shareAppRise_preferences", Context.MODE_PRIVATE);
		int adsNotShowedCount = prefs.getInt("adsNotShowedCount", 0);
		SharedPreferences.Editor editor = prefs.edit();
		adsNotShowedCount++;
		editor.putInt("adsNotShowedCount", adsNotShowedCount);
		editor.commit();

		
		// pre-cache more apps on the third call, show them once the count passes five
		if (adsNotShowedCount == 3)
		{
			Log.d("MazeTilt", "MainMenu showMoreAppsIfNecessary adsNotShowedCount == 3");
			cb.cacheMoreApps();
		}
		if (adsNotShowedCount > 5)
		{
			if(cb.hasCachedMoreApps())
			{
				showMoreApps();
			}
			else
			{
				cb.cacheMoreApps();
			}
		}

	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// true requests fullscreen. RatioResolutionPolicy scales the 480x800 view to the screen
		// while keeping that ratio, and the orientation is locked to portrait.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		// Enabling sound and music gives the engine the managers that onCreateResources passes to
		// SoundFactory and MusicFactory.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		// Asset paths below are relative to gfx/, so the background is read from
		// gfx/main_menu/menu_background.jpg.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The 512x1024 atlas holds the background image at its top-left corner, so the image has
		// to fit inside those bounds.
		mMainMenuBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMainMenuBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMainMenuBitmapTextureAtlas, this, "main_menu/menu_background.jpg", 0, 0);

		mPlayBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 486, 246, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mInfoBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 486, 246, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mQuitBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 486, 246, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Each button image is split into two columns and one row, giving two tiles. ButtonSprite
		// uses them for its normal and pressed looks.
		playTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mPlayBitmapTextureAtlas, this, "main_menu/start_button.png", 0, 0, 2, 1);
		infoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mInfoBitmapTextureAtlas, this, "main_menu/info_button.png", 0, 0, 2, 1);
		quitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mQuitBitmapTextureAtlas, this, "main_menu/quit_button.png", 0, 0, 2, 1);

		// Each atlas has to be loaded into the texture manager before sprites using its regions
		// can draw.
		this.mPlayBitmapTextureAtlas.load();
		this.mInfoBitmapTextureAtlas.load();
		this.mQuitBitmapTextureAtlas.load();
		this.mMainMenuBitmapTextureAtlas.load();

		// Audio paths are relative to mfx/, so the click sound is read from mfx/button.ogg.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");    	
		try
		{
			this.allButtonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "button.ogg");
			this.mMusicMainMenu = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "yeniler/menu.ogg");
		} catch (final IOException e)
		{
			// On failure only the stack trace is logged, and the sound or music field stays null.
			// onResumeGame and onPauseGame check the music for null, but buttonClickSoundAndMusic,
			// which runs while the scene is built, expects both to be loaded.
			Debug.e(e);
		}

		// The volume icon is split into tile 0, shown while sound is on, and tile 1, shown while
		// muted.
		BitmapTextureAtlas mMenuBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 195, 96, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ITiledTextureRegion mVolumeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuBitmapTextureAtlas, this, "buttons/3.png", 0, 0, 2, 1);
		this.mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
	
        buttonList.add(mVolumeTextureRegion);
      
		// The engine waits for this callback before calling onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception 
	{
		// Logs the frame rate at intervals while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();  

		// Runs before any sprite exists, so whenever the sound preference is on, the click plays
		// and the menu music starts as the menu is built.
		buttonClickSoundAndMusic();

		// Children draw in the order they are attached, so the background goes first and the
		// buttons and volume toggle appear above it.
		backgroundSprite();

		playSprite();   

		infoSprite();

		quitSprite();
		
		scene.attachChild(volumeButtonSpriteEvents()); 

		// Keeps later move and up events of a touch bound to the area that received the down, even
		// if the finger slides off it.
		scene.setTouchAreaBindingOnActionDownEnabled(true);

		pOnCreateSceneCallback.onCreateSceneFinished(scene);

		
		
	}

	@Override
	public void onPopulateScene(Scene pScene,OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception 
	{
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}
	
	private TiledSprite volumeButtonSpriteEvents() {              //creates the volume toggle button, registers its touch area and returns it
        // create tiled sprite
        volumeButtonSprite =  new TiledSprite(380f,17f,buttonList.get(0), this.getVertexBufferObjectManager()){
                // Runs on the update thread. It returns true for every event, so touches on the
                // toggle are not passed on to other touch areas.
                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                        // react only to a press
                        if(pSceneTouchEvent.isActionDown()) {
                                // toggle sound and music, tile 1 shows the muted state

                                if (helper.isSoundFxEnabledFromPreferences())
                                {
                                	// Both preferences are switched together. For example,
                                	// starting with sound on, one tap stores false for both and
                                	// shows tile 1; the next tap stores true for both and shows
                                	// tile 0.
                                	helper.setSoundFxEnabledToPreference(false);
                                	helper.setMusicEnabledToPreference(false);          
                                	setCurrentTileIndex(1);                               
                                }
                                else
                                {
                                	setCurrentTileIndex(0);
                                	helper.setSoundFxEnabledToPreference(true);
                                	helper.setMusicEnabledToPreference(true);
                                }
                                
                                // Reads the preference just written, so switching on plays the
                                // click and music, and switching off pauses the music.
                                buttonClickSoundAndMusic();
                        }

                        return true;
                }

        };
        // The starting tile follows the saved sound preference, so the icon reflects the state
        // left by earlier sessions.
        if (helper.isSoundFxEnabledFromPreferences())
        {
        	volumeButtonSprite.setCurrentTileIndex(0);
        }
        else
        {
        	volumeButtonSprite.setCurrentTileIndex(1);
        }
        // Registering the touch area is what lets onAreaTouched receive events; the caller
        // attaches the returned sprite so it is drawn.
        scene.registerTouchArea(volumeButtonSprite);
        return volumeButtonSprite;
}

	/**
	 * BackGround Sprite 
	 */

	private void backgroundSprite() {
		mMainMenuBackgroundSprite = new Sprite(0, 0, this.mMainMenuBackgroundTextureRegion, this.getVertexBufferObjectManager());
		scene.attachChild(mMainMenuBackgroundSprite);
	}

	/**
	 * Main Sprite Button Modifier 
	 */

	private void modifier(Sprite sprite) {
		// Turns the sprite from 0 to 360 degrees over 30 seconds at constant speed, repeating
		// forever through the loop modifier.
		sprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(30, 0, 360, EaseLinear.getInstance())));
	}

	/**
	 * Checks only the sound-effects preference. When it is on, the click plays and the menu music
	 * is started. When it is off, the click is stopped and the music is paused only if it is
	 * playing, so the track keeps its position.
	 */
	private void buttonClickSoundAndMusic()
	{
		if (helper.isSoundFxEnabledFromPreferences())
		{
			allButtonSound.play();
			mMusicMainMenu.play();
		} else
		{
			allButtonSound.stop();
			if (mMusicMainMenu.isPlaying())
			{
				mMusicMainMenu.pause();
			}
		}
	}
	/** Sound Control onPause and onResume GAME
	 * 
	 */

	@Override
	public void onResumeGame() {
		super.onResumeGame();

		Log.d("MazeTilt", "Life cycle onResumeGame");

		// Music resumes only when both preferences are on, the track loaded and is not already
		// playing, and LevelContainer.isFromDigitalAlarmClock() returns false. onPauseGame uses
		// the same checks, so music it paused is resumed here.
		if (helper.isSoundFxEnabledFromPreferences() && helper.isMusicEnabledFromPreferences() && (mMusicMainMenu != null) && !mMusicMainMenu.isPlaying()&& !LevelContainer.isFromDigitalAlarmClock())
		{
			mMusicMainMenu.play();
		}
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();

		Log.d("MazeTilt", "Life cycle onPauseGame");

		if (helper.isSoundFxEnabledFromPreferences() && helper.isMusicEnabledFromPreferences() && (mMusicMainMenu != null) && mMusicMainMenu.isPlaying()&& ! LevelContainer.isFromDigitalAlarmClock())
		{
			mMusicMainMenu.pause();
		}

	}

	/**
	 * Buton Sprite
	 */

	//	Play Button

	private void playSprite() {

		// Sits at (12,345), level with the Info button at (236,345). Its click arrives on the
		// update thread, so the sound, intent and finish are posted to the UI thread.
		mPlayButtonSprite = new ButtonSprite(12, 345, this.playTextureRegion, this.getVertexBufferObjectManager(), new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				MainMenu.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						buttonClickSoundAndMusic();

						Intent intent = new Intent(MainMenu.this, GOTO_ACTIVITY);
						startActivity(intent);
						// Finishing means the category screen replaces the menu instead of
						// stacking on top of it.
						finish();
					}
				});
			}
		});                        
		scene.attachChild(mPlayButtonSprite);
		scene.registerTouchArea(mPlayButtonSprite);
	}


	//	Info Button

	private void infoSprite() {
		mInfoButtonSprite = new ButtonSprite(236, 345, this.infoTextureRegion, this.getVertexBufferObjectManager(), new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				MainMenu.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						buttonClickSoundAndMusic();
						// Id 1 maps to the about dialog in onCreateDialog. Android builds it on
						// the first request and reuses the same instance afterwards.
						showDialog(1);

					}
				});
			}
		});


		scene.attachChild(mInfoButtonSprite);
		scene.registerTouchArea(mInfoButtonSprite);
	}

	//	Quit Button

	private void quitSprite() {
		mQuitButtonSprite = new ButtonSprite(125f, 529f, this.quitTextureRegion, this.getVertexBufferObjectManager(), new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				MainMenu.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Set before the ad is shown so the delegate's more-apps callbacks also
						// finish the activity from this point on.
						isUserWantedQuit = true;
						buttonClickSoundAndMusic();
						showInterstitial();
					}
				});
			}
		});


		scene.attachChild(mQuitButtonSprite);
		scene.registerTouchArea(mQuitButtonSprite);
	}

	/** About dialog
	 *
	 * 
	 */

	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only id 1 yields a dialog; any other id returns null.
		switch(id) {
		case 1:
			dialog = getDIALOG_INFO(this);
			break;
		default:
			dialog = null;           
		}

		return dialog;
	}

	public Dialog getDIALOG_INFO(Context xcontext)
	{
		Context context=xcontext;
		LayoutInflater factory = LayoutInflater.from(context);
		// Inflated without a parent because setView attaches the view to the dialog.
		final View aboutView = factory.inflate(R.layout.about, null);


		final AlertDialog alertDialog = new AlertDialog.Builder(context)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setView(aboutView)
		.setTitle(context.getString(R.string.dialog_info_title))
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {    }
		}).create();

		{   
			Button buttonHelp = (Button) aboutView.findViewById(R.id.buttonHelp);
			Button buttonContactUs = (Button) aboutView.findViewById(R.id.buttonContactUs);
			Button buttonOtherApps = (Button) aboutView.findViewById(R.id.buttonOtherApps);
			Button buttonRateThisApp = (Button) aboutView.findViewById(R.id.buttonRateThisApp);

			
			 // A single instance is shared by the Contact Us and Other Apps listeners.
			 final CommonLibrary commonLibrary = new CommonLibrary();


			buttonHelp.setOnClickListener(new Button.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					// Starts the tutorial preview with the camera, the helper and the "main_menu"
					// argument, then closes the about dialog.
					SceneMiniLevelTutorial sceneMiniLevelTutorial = new SceneMiniLevelTutorial(MainMenu.this, mCamera, helper,"main_menu");
					sceneMiniLevelTutorial.miniTutorialPreview();

					alertDialog.dismiss();
				}});

			buttonContactUs.setOnClickListener(new Button.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					commonLibrary.feedBackCommand(MainMenu.this);
				}});

			buttonOtherApps.setOnClickListener(new Button.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					commonLibrary.getDIALOG_OTHERAPP(MainMenu.this);
				}});

			buttonRateThisApp.setOnClickListener(new Button.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					String APP_PACKAGE_NAME = MainMenu.this.getApplicationInfo().packageName;
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+APP_PACKAGE_NAME)));


				}});

		}

		return alertDialog;

	}

	   @Override
	   protected int getLayoutID() {
	           // LayoutGameActivity inflates this layout and renders the engine into the view
	           // whose id getRenderSurfaceViewID returns.
	           return R.layout.main_menu_layout_for_giftiz;
	   }

	   @Override
	   protected int getRenderSurfaceViewID() {
	           return R.id.xmllayout_rendersurfaceview;
	   }
}
