// Stand-in (stubs/) for AndEngine GLES2's ScaleParticleModifier: would change the particles' scale between two ages.
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
	}
}
