// Stand-in (stubs/) for AndEngine GLES2's ITimerCallback.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
