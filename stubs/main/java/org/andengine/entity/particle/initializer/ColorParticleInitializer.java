// Stand-in (stubs/) for AndEngine GLES2's ColorParticleInitializer: would give each particle a colour.
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
	}
}
