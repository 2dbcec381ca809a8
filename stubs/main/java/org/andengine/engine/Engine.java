// Stand-in (stubs/) for AndEngine GLES2's Engine: ticks on the main looper (60 per second) between start() and stop(); no drawing.
package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

public class Engine {
	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mTicks;
	private SensorEventListener mSensorListener;

	/** One tick; the delays alternate 16 and 17 ms so that 60 ticks take exactly one second. */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			mHandler.postDelayed(this, (mTicks + 1) * 1000 / 60 - mTicks * 1000 / 60);
			mTicks++;
			// Each tick passes a fixed 1/60 s however late the handler actually runs, whereas
			// AndEngine passes the time it measured since the last update. The posted delays for
			// mTicks 0, 1, 2 and 3 are 16, 17, 17 and 16 ms, landing at 16, 33, 50 and 66 ms. The
			// 60 delays for mTicks 0 to 59 sum to exactly 1000 ms.
			onUpdate(1 / 60f);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mHandler.post(this.mTick);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/** One tick: queued runnables, engine update handlers, camera (its HUD), scene. */
	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.mRunnables);
		this.mRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Takes an event in camera coordinates: the camera's HUD first, then the scene. */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final HUD hud = this.mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(pTouchEvent)) {
			return true;
		}
		return this.mScene != null && this.mScene.onSceneTouchEvent(pTouchEvent);
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	/** Queues the runnable to the start of the next tick; never runs it at once. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Listens on the accelerometer; a reading (x, y, z) reaches the listener as (-x, y). */
	public boolean enableAccelerationSensor(final Context pContext, final IAccelerationListener pAccelerationListener) {
		this.disableAccelerationSensor(pContext);
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		final SensorEventListener listener = new SensorEventListener() {
			private AccelerationData mData = new AccelerationData(0, 0);

			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				this.mData = new AccelerationData(-pEvent.values[0], pEvent.values[1]);
				pAccelerationListener.onAccelerationChanged(this.mData);
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
				pAccelerationListener.onAccelerationAccuracyChanged(this.mData);
			}
		};
		if (!sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME)) {
			return false;
		}
		this.mSensorListener = listener;
		return true;
	}

	public boolean disableAccelerationSensor(final Context pContext) {
		if (this.mSensorListener == null) {
			return false;
		}
		((SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this.mSensorListener);
		this.mSensorListener = null;
		return true;
	}

	/** Nothing in the game vibrates: only tells whether the device has a vibrator. */
	public boolean enableVibrator(final Context pContext) {
		return pContext.getSystemService(Context.VIBRATOR_SERVICE) != null;
	}
}
