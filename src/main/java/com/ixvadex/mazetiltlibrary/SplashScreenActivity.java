/*
 * Starts the app with a splash image that fades out while growing on a black portrait scene, then
 * opens StoryScene and finishes itself. AndEngine calls onCreateEngineOptions first, then
 * onCreateResources to load the splash texture, then onCreateScene. The animation listener set up
 * in onCreateScene performs the hand-off. The Android lifecycle methods connect Tapjoy once on
 * creation and keep a Flurry session open from onStart to onStop.
 */
package com.ixvadex.mazetiltlibrary;

import android.content.Intent;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.tapjoy.TapjoyConnect;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.modifier.IModifier;

public class SplashScreenActivity extends SimpleBaseGameActivity{
	
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	/**
	 * Seconds for the scale and fade phase, which follows a half-second delay.
	 */
	private static final int SPLASH_DURATION = 5;
	/**
	 * Scale set before the animation runs; the scale modifier then starts from 0.4.
	 */
	private static final float SPLASH_SCALE_FROM = 0.6F;
	
	private static final String IMAGE = "splash.png";
	private static final Class<StoryScene> FOLLOWING_ACTIVITY = StoryScene.class;
	
	private ITextureRegion mFaceTextureRegion;
	
	 private BitmapTextureAtlas mBitmapTextureAtlas;
	 
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		TapjoyConnect.requestTapjoyConnect(this, "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
	}
	
	
	@Override
	protected void onStart() {
		// Location reporting is turned off before the Flurry session opens; the session closes in
		// onStop, so analytics cover the span from start to stop.
		FlurryAgent.setReportLocation(false);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		
		// The camera is 480 by 800 in scene units; the resolution policy keeps the aspect ratio
		// given by the Constants values and letterboxes screens of another ratio.
		final Camera camera = new Camera(0,0, SplashScreenActivity.CAMERA_WIDTH, SplashScreenActivity.CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, 
				new RatioResolutionPolicy(Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT), camera);
	}
	
	 @Override
	    public void onCreateResources() {
	        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	        // The 1024 by 178 atlas limits how large the splash image can be.
	        this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 178, TextureOptions.BILINEAR);
	        this.mFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, IMAGE, 0, 0);
	        this.mBitmapTextureAtlas.load();
	    }
	 
	@Override
	public Scene onCreateScene() {
		

		// Logs the frame rate for as long as the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		final Scene scene = new Scene();
		scene.setBackground(new Background(0.0f, 0.0f, 0.0f));

		// Centers the image: with a 400-pixel-wide region, x = (480 - 400) / 2 = 40; getWidth
		// returns a float, so the division is not truncated.
		final float centerX = (SplashScreenActivity.CAMERA_WIDTH - this.mFaceTextureRegion.getWidth()) / 2;
		final float centerY = (SplashScreenActivity.CAMERA_HEIGHT - this.mFaceTextureRegion.getHeight()) / 2;
		final Sprite splashimage = new Sprite(centerX, centerY, this.mFaceTextureRegion, this.getVertexBufferObjectManager());
		
		// Timeline: a 0.5 s wait, then for 5 s the scale runs from 0.4 to 0.6 while alpha runs
		// from 0.8 to 0, so the splash is fully transparent after 5.5 s.
		final SequenceEntityModifier animation = new SequenceEntityModifier(
				new DelayModifier(.5f),
				new ParallelEntityModifier(
						new ScaleModifier(SPLASH_DURATION, .4f, .6F),
						new AlphaModifier(SPLASH_DURATION, .8f, 0)));


		animation.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			@Override  public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Modifier callbacks run on the engine's update thread, so the activity switch is
				// posted to the UI thread.
				runOnUiThread(new Runnable() {
					@Override public void run() {

					final Intent intent = new Intent(SplashScreenActivity.this, FOLLOWING_ACTIVITY);
					SplashScreenActivity.this.startActivity(intent);
					// Finishing removes the splash from the back stack, so Back does not return to
					// it.
					SplashScreenActivity.this.finish();
					}
				});
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				runOnUiThread(new Runnable() {
					@Override public void run() {
					}
				});
			}
		});

		// Alpha 0 keeps the image invisible during the initial delay, because the alpha modifier
		// takes effect only when its phase starts.
		splashimage.setAlpha(0.0f);
		splashimage.setScale(SPLASH_SCALE_FROM);
		splashimage.registerEntityModifier(animation);
		
		scene.attachChild(splashimage);


		return scene;
	}
	
}
