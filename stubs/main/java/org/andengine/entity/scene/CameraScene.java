// Stand-in (stubs/) for AndEngine GLES2's CameraScene: a Scene in camera coordinates (the camera here never moves or zooms, so no conversion).
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	public CameraScene() {
	}

	public CameraScene(final Camera pCamera) {
	}
}
