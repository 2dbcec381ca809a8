// Stand-in (stubs/) for AndEngine GLES2's BlendFunctionParticleInitializer: would give each particle a blend function.
package org.andengine.entity.particle.initializer;

public class BlendFunctionParticleInitializer<T> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}
}
