// Stand-in (stubs/) for AndEngine GLES2's TextureManager: no OpenGL, loading does nothing.
package org.andengine.opengl.texture;

public class TextureManager {
	public boolean loadTexture(final ITexture pTexture) {
		return true;
	}
}
