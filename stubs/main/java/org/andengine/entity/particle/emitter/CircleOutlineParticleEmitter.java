// Stand-in (stubs/) for AndEngine GLES2's CircleOutlineParticleEmitter: a ring particles would start on.
package org.andengine.entity.particle.emitter;

public class CircleOutlineParticleEmitter implements IParticleEmitter {
	public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
	}

	public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadiusX, final float pRadiusY) {
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
	}
}
