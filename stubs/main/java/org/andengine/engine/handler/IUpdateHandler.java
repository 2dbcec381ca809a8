// Stand-in (stubs/) for AndEngine GLES2's IUpdateHandler: called once per engine tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
