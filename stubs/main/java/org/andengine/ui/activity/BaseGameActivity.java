// Stand-in (stubs/) for AndEngine GLES2's BaseGameActivity: creates the game on its first onResume, synchronously; failures are rethrown.
package org.andengine.ui.activity;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseGameActivity extends BaseActivity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private Creation mCreation;
	private boolean mGameCreated;
	private boolean mGamePaused = true;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = this.onCreateEngineOptions();
		this.mEngine = new Engine(engineOptions);
		if (engineOptions.isFullscreen()) {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		this.setRequestedOrientation(engineOptions.getScreenOrientation().mActivityInfoOrientation);
		this.onSetContentView();
	}

	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setEngine(this.mEngine);
		this.setContentView(this.mRenderSurfaceView);
	}

	/** The first call creates the game (resources, scene, population, onGameCreated); then the game resumes. */
	@Override
	protected void onResume() {
		super.onResume();
		// The creation chain runs here on the UI thread, inside onResume; AndEngine starts it once
		// the GL surface is created, on the render thread.
		if (this.mCreation == null) {
			this.mCreation = new Creation();
			try {
				this.onCreateResources(this.mCreation);
			} catch (final Exception e) {
				throw rethrow(e);
			}
		}
		if (this.mGameCreated && this.mGamePaused) {
			this.onResumeGame();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!this.mGamePaused) {
			this.onPauseGame();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.stop();
	}

	public synchronized void onGameCreated() {
	}

	public synchronized void onResumeGame() {
		this.mEngine.start();
		this.mGamePaused = false;
	}

	public synchronized void onPauseGame() {
		this.mGamePaused = true;
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	/** Queued to the engine's next tick. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

	protected boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		return this.mEngine.enableAccelerationSensor(this, pAccelerationListener);
	}

	private static RuntimeException rethrow(final Exception pException) {
		return pException instanceof RuntimeException ? (RuntimeException) pException : new RuntimeException(pException);
	}

	/** Each step's callback starts the next step. */
	private final class Creation implements OnCreateResourcesCallback, OnCreateSceneCallback, OnPopulateSceneCallback {
		@Override
		public void onCreateResourcesFinished() {
			try {
				BaseGameActivity.this.onCreateScene(this);
			} catch (final Exception e) {
				throw rethrow(e);
			}
		}

		@Override
		public void onCreateSceneFinished(final Scene pScene) {
			BaseGameActivity.this.mEngine.setScene(pScene);
			try {
				BaseGameActivity.this.onPopulateScene(pScene, this);
			} catch (final Exception e) {
				throw rethrow(e);
			}
		}

		@Override
		public void onPopulateSceneFinished() {
			BaseGameActivity.this.mGameCreated = true;
			BaseGameActivity.this.onGameCreated();
		}
	}
}
