// Stand-in (stubs/) for AndEngine GLES2's CardinalSplineMoveModifier: moves the entity along a cardinal spline through the control points.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class CardinalSplineMoveModifier extends EntityModifier {
	private final CardinalSplineMoveModifierConfig mConfig;

	public CardinalSplineMoveModifier(final float pDuration, final CardinalSplineMoveModifierConfig pConfig, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		this.mConfig = pConfig;
	}

	/** Equal time per segment; Hermite curve with tangents (1 - tension) / 2 * (next - previous), the ends clamped. */
	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentage) {
		final float[] x = this.mConfig.mX, y = this.mConfig.mY;
		final int last = x.length - 1;
		final float p = Math.max(0, Math.min(1, this.mFinished ? 1 : pPercentage)) * last;
		final int i = Math.min((int) p, last - 1);
		final float t = p - i, t2 = t * t, t3 = t2 * t;
		final float h00 = 2 * t3 - 3 * t2 + 1, h10 = t3 - 2 * t2 + t, h01 = -2 * t3 + 3 * t2, h11 = t3 - t2;
		final float k = (1 - this.mConfig.mTension) / 2;
		final int a = Math.max(i - 1, 0), b = Math.min(i + 2, last);
		pItem.setPosition(h00 * x[i] + h10 * k * (x[i + 1] - x[a]) + h01 * x[i + 1] + h11 * k * (x[b] - x[i]),
				h00 * y[i] + h10 * k * (y[i + 1] - y[a]) + h01 * y[i + 1] + h11 * k * (y[b] - y[i]));
	}

	public static class CardinalSplineMoveModifierConfig {
		final float[] mX, mY;
		final float mTension;

		public CardinalSplineMoveModifierConfig(final int pControlPointCount, final float pTension) {
			if (pControlPointCount < 4) {
				throw new IllegalArgumentException("A CardinalSplineMoveModifierConfig needs at least 4 control points.");
			}
			this.mX = new float[pControlPointCount];
			this.mY = new float[pControlPointCount];
			this.mTension = pTension;
		}

		public void setControlPoint(final int pIndex, final float pX, final float pY) {
			this.mX[pIndex] = pX;
			this.mY[pIndex] = pY;
		}
	}
}
