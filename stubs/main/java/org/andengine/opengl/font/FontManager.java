// Stand-in (stubs/) for AndEngine GLES2's FontManager: loading a font does nothing.
package org.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
