// Stand-in (stubs/) for AndEngine GLES2's AlphaParticleModifier: would change the particles' alpha between two ages.
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
