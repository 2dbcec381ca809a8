// Stand-in (stubs/) for AndEngine GLES2's ScreenOrientation: the one orientation the game asks for.
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	PORTRAIT_FIXED(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	/** The matching ActivityInfo.SCREEN_ORIENTATION_* value. */
	public final int mActivityInfoOrientation;

	private ScreenOrientation(final int pActivityInfoOrientation) {
		this.mActivityInfoOrientation = pActivityInfoOrientation;
	}
}
