// Stand-in (stubs/) for AndEngine GLES2's IFont: only the line height, for laying out text.
package org.andengine.opengl.font;

public interface IFont {
	float getLineHeight();
}
