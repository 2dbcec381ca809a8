// Stand-in (stubs/) for AndEngine GLES2's ZoomCamera: used only as a plain Camera (the zoom is never set).
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
