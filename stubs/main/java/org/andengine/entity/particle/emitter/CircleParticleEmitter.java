// Stand-in (stubs/) for AndEngine GLES2's CircleParticleEmitter: a disc particles would start in.
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter implements IParticleEmitter {
	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
	}
}
