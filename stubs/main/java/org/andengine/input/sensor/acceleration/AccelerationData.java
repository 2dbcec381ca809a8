// Stand-in (stubs/) for AndEngine GLES2's AccelerationData: one accelerometer reading in screen axes (m/s²).
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float mX;
	private final float mY;

	public AccelerationData(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
