// Stand-in (stubs/) for AndEngine GLES2's TickerText: a Text revealed a few characters per second.
package org.andengine.entity.text;

import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class TickerText extends Text {
	private final float mCharactersPerSecond;
	private float mSecondsElapsed;

	public TickerText(final float pX, final float pY, final IFont pFont, final String pText, final TickerTextOptions pTickerTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont, pText, pText.length(), pTickerTextOptions, pVertexBufferObjectManager);
		this.mCharactersPerSecond = pTickerTextOptions.mCharactersPerSecond;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		this.mSecondsElapsed += pSecondsElapsed;
	}

	/** How many characters of getText() are revealed so far. */
	public int getCharactersVisible() {
		return (int) Math.min(this.getText().length(), this.mSecondsElapsed * this.mCharactersPerSecond);
	}

	public static class TickerTextOptions extends TextOptions {
		final float mCharactersPerSecond;

		public TickerTextOptions(final HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond) {
			this.mCharactersPerSecond = pCharactersPerSecond;
		}
	}
}
