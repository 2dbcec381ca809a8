// Stand-in (stubs/) for AndEngine GLES2's GLState: no OpenGL, state changes do nothing.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
