// Stand-in (stubs/) for AndEngine GLES2's StrokeFont: a Font; the stroke is not drawn.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class StrokeFont extends Font {
	public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColorARGB, final float pStrokeWidth, final int pStrokeColorARGB) {
		super(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pColorARGB);
	}
}
