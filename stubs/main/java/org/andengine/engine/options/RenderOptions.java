// Stand-in (stubs/) for AndEngine GLES2's RenderOptions: nothing reads them (no drawing).
package org.andengine.engine.options;

public class RenderOptions {
	public RenderOptions setDithering(final boolean pDithering) {
		return this;
	}
}
