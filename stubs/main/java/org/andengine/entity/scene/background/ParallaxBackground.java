// Stand-in (stubs/) for AndEngine GLES2's ParallaxBackground: layers that would scroll at different speeds (nothing is drawn).
package org.andengine.entity.scene.background;

import org.andengine.entity.shape.IAreaShape;

public class ParallaxBackground extends Background {
	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
	}

	public static class ParallaxEntity {
		public ParallaxEntity(final float pParallaxFactor, final IAreaShape pAreaShape) {
		}
	}
}
