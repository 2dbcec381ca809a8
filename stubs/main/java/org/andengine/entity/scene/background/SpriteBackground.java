// Stand-in (stubs/) for AndEngine GLES2's SpriteBackground: a sprite behind the scene (nothing is drawn).
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background {
	public SpriteBackground(final Sprite pSprite) {
		super(0, 0, 0);
	}
}
