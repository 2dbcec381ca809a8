// Stand-in (stubs/) for AndEngine GLES2's RenderSurfaceView: a plain View (no OpenGL) that passes touches to the engine in camera coordinates.
package org.andengine.opengl.view;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	/** Set by the activity once its engine exists. */
	public void setEngine(final Engine pEngine) {
		this.mEngine = pEngine;
	}

	/** Scales view pixels to the camera's size (as they are when the view has no size yet). */
	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if (this.mEngine == null) {
			return false;
		}
		final Camera camera = this.mEngine.getCamera();
		final float scaleX = this.getWidth() > 0 ? camera.getWidth() / this.getWidth() : 1;
		final float scaleY = this.getHeight() > 0 ? camera.getHeight() / this.getHeight() : 1;
		final int index = pMotionEvent.getActionIndex();
		int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = TouchEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = TouchEvent.ACTION_UP;
		}
		this.mEngine.onTouchEvent(TouchEvent.obtain(pMotionEvent.getX(index) * scaleX, pMotionEvent.getY(index) * scaleY, action, pMotionEvent.getPointerId(index), pMotionEvent));
		return true;
	}
}
