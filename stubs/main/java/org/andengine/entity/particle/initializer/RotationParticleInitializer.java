// Stand-in (stubs/) for AndEngine GLES2's RotationParticleInitializer: would give each particle a rotation range.
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
