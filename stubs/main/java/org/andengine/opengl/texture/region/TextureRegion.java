// Stand-in (stubs/) for AndEngine GLES2's TextureRegion: a rectangle of a texture, no pixels.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	protected final float mWidth;
	protected final float mHeight;
	protected final String mAssetPath;

	public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final String pAssetPath) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mAssetPath = pAssetPath;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public String getAssetPath() {
		return this.mAssetPath;
	}

	/**
	 * The copy loses texture and position, unlike AndEngine's deepCopy, which keeps both.
	 */
	public TextureRegion deepCopy() {
		return new TextureRegion(null, 0, 0, this.mWidth, this.mHeight, this.mAssetPath);
	}
}
