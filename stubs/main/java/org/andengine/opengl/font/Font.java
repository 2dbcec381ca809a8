// Stand-in (stubs/) for AndEngine GLES2's Font: keeps its size as line height; no glyphs are made.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
	protected final float mSize;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColorARGB) {
		this.mSize = pSize;
	}

	@Override
	public float getLineHeight() {
		return this.mSize;
	}

	public void load() {
	}
}
