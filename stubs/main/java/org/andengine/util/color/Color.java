// Stand-in (stubs/) for AndEngine GLES2's Color: an RGBA value (0..1 floats).
package org.andengine.util.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);

	/** Opaque; RGB is dropped (nothing reads an entity's colour). */
	public Color(final float pRed, final float pGreen, final float pBlue) {
	}

	public float getAlpha() {
		return 1;
	}
}
