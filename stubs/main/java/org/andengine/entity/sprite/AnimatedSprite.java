// Stand-in (stubs/) for AndEngine GLES2's AnimatedSprite: steps through its tiles over time, looping or once.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private boolean mAnimationRunning, mAnimationStarted, mLoop;
	private long mFrameDuration;
	private float mAnimationSeconds;
	private IAnimationListener mListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Every tile for pFrameDurationEach milliseconds, looping. */
	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.mFrameDuration = Math.max(1, pFrameDurationEach);
		this.mLoop = pLoop;
		this.mListener = pAnimationListener;
		this.mAnimationSeconds = 0;
		this.mAnimationStarted = false;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		if (!this.mAnimationStarted) {
			this.mAnimationStarted = true;
			if (this.mListener != null) {
				this.mListener.onAnimationStarted(this, this.mLoop ? -1 : 0);
			}
		}
		this.mAnimationSeconds += pSecondsElapsed;
		final long total = this.mFrameDuration * this.getTileCount();
		final long millis = (long) (this.mAnimationSeconds * 1000);
		final boolean done = !this.mLoop && millis >= total;
		// Looping wraps to frame 0 with no further callback: onAnimationLoopFinished is never
		// called in this stub, unlike AndEngine, which calls it at the end of each loop.
		final int frame = done ? this.getTileCount() - 1 : (int) ((millis % total) / this.mFrameDuration);
		final int old = this.getCurrentTileIndex();
		if (frame != old) {
			this.setCurrentTileIndex(frame);
			if (this.mListener != null) {
				this.mListener.onAnimationFrameChanged(this, old, frame);
			}
		}
		if (done) {
			this.mAnimationRunning = false;
			if (this.mListener != null) {
				this.mListener.onAnimationFinished(this);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
