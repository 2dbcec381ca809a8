// Stand-in (stubs/) for AndEngine GLES2's Background: a plain colour (nothing is drawn).
package org.andengine.entity.scene.background;

public class Background implements IBackground {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
