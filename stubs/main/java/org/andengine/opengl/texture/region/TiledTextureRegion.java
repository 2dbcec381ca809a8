// Stand-in (stubs/) for AndEngine GLES2's TiledTextureRegion: columns x rows tiles, each floor(w/cols) x floor(h/rows), no pixels.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows, final String pAssetPath) {
		super(pTexture, pTextureX, pTextureY, pWidth / pTileColumns, pHeight / pTileRows, pAssetPath);
		this.mTileCount = pTileColumns * pTileRows;
	}

	@Override
	public int getTileCount() {
		return this.mTileCount;
	}
}
