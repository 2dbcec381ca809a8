// Stand-in (stubs/) for AndEngine GLES2's AutoParallaxBackground: a ParallaxBackground that would scroll by itself (nothing is drawn).
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
	}
}
