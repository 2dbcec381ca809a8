// Stand-in (stubs/) for AndEngine GLES2's Debug: logs a Throwable to Android's log.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", String.valueOf(pThrowable), pThrowable);
	}
}
