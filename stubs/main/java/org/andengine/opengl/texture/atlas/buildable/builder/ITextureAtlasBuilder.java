// Stand-in (stubs/) for AndEngine GLES2's ITextureAtlasBuilder: places sources in an atlas area, or throws.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.source.ITextureAtlasSource;

public interface ITextureAtlasBuilder<T extends ITextureAtlasSource, A> {
	void build(int pAtlasWidth, int pAtlasHeight, List<T> pSources) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
