// Stand-in (stubs/) for AndEngine GLES2's MenuScene: a CameraScene; it has no menu items, so its area-touch callback handles nothing.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene implements IOnAreaTouchListener {
	public MenuScene(final Camera pCamera) {
		super(pCamera);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
