// Stand-in (stubs/) for AndEngine GLES2's ITextureRegion: a region's size and the asset it came from.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
	/** The asset path it was made from (e.g. "gfx/splash.png"), or null. */
	String getAssetPath();
}
