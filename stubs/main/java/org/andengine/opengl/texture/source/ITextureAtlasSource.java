// Stand-in (stubs/) for AndEngine GLES2's ITextureAtlasSource: a source's pixel size.
package org.andengine.opengl.texture.source;

public interface ITextureAtlasSource {
	int getTextureWidth();
	int getTextureHeight();
}
