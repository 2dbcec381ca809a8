// Stand-in (stubs/) for AndEngine GLES2's RectangularShape: a w x h box, centres at (w/2, h/2); contains and collisions in scene space.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements IAreaShape {
	private float mWidth, mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.setSize(pWidth, pHeight);
	}

	protected void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mRotationCenterX = this.mScaleCenterX = pWidth / 2;
		this.mRotationCenterY = this.mScaleCenterY = pHeight / 2;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	@Override
	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(this.mWidth / 2, this.mHeight / 2);
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] p = this.convertSceneToLocalCoordinates(pX, pY);
		return p[0] >= 0 && p[0] <= this.mWidth && p[1] >= 0 && p[1] <= this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Both arguments are ignored and nothing is stored; AndEngine's Shape keeps this blend
	 * function and applies it when drawing.
	 */
	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}

	/** Overlap of the two transformed rectangles in scene space (touching counts). */
	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		if (!(pOtherShape instanceof RectangularShape)) {
			return false;
		}
		final float[] a = this.getSceneCorners(), b = ((RectangularShape) pOtherShape).getSceneCorners();
		return !separates(a, b) && !separates(b, a);
	}

	private float[] getSceneCorners() {
		final float[] corners = new float[8];
		for (int i = 0; i < 4; i++) {
			final float[] p = this.convertLocalToSceneCoordinates(i == 1 || i == 2 ? this.mWidth : 0, i >= 2 ? this.mHeight : 0);
			corners[2 * i] = p[0];
			corners[2 * i + 1] = p[1];
		}
		return corners;
	}

	/** Whether an edge normal of quad a is an axis on which the projections of a and b do not overlap. */
	private static boolean separates(final float[] a, final float[] b) {
		for (int i = 0; i < 4; i++) {
			final int j = (i + 1) % 4;
			final float nx = a[2 * j + 1] - a[2 * i + 1], ny = a[2 * i] - a[2 * j];
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for (int k = 0; k < 4; k++) {
				final float pa = a[2 * k] * nx + a[2 * k + 1] * ny, pb = b[2 * k] * nx + b[2 * k + 1] * ny;
				minA = Math.min(minA, pa);
				maxA = Math.max(maxA, pa);
				minB = Math.min(minB, pb);
				maxB = Math.max(maxB, pb);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
