// Stand-in (stubs/) for AndEngine GLES2's HorizontalAlign: the text alignment constants.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
