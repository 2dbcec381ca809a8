// Stand-in (stubs/) for AndEngine GLES2's TickerText: a Text; the reveal over time is not simulated (nothing reads it).
package org.andengine.entity.text;

import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class TickerText extends Text {
	public TickerText(final float pX, final float pY, final IFont pFont, final String pText, final TickerTextOptions pTickerTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont, pText, pText.length(), pTickerTextOptions, pVertexBufferObjectManager);
	}

	public static class TickerTextOptions extends TextOptions {
		public TickerTextOptions(final HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond) {
		}
	}
}
