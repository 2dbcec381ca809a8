// Stand-in (stubs/) for AndEngine GLES2's FontFactory: checks the font asset (basePath + path) exists; no typeface is made.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static StrokeFont createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		try {
			pAssetManager.open(sAssetBasePath + pAssetPath).close();
		} catch (final IOException e) {
			throw new RuntimeException("Font asset not found: " + sAssetBasePath + pAssetPath, e);
		}
		// Passes a null typeface, unlike AndEngine, which creates one from the same asset path.
		return new StrokeFont(pFontManager, pTexture, null, pSize, pAntiAlias, pColor, pStrokeWidth, pStrokeColor);
	}
}
