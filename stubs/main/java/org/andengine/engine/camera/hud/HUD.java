// Stand-in (stubs/) for AndEngine GLES2's HUD: a CameraScene over the scene, without background; the camera updates it.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
}
