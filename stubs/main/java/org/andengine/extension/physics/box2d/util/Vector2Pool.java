// Stand-in (stubs/) for AndEngine's Box2D extension Vector2Pool: no pooling, obtain makes a new Vector2.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

public class Vector2Pool {
	public static Vector2 obtain(final float pX, final float pY) {
		return new Vector2(pX, pY);
	}

	public static void recycle(final Vector2 pVector2) {
	}
}
