// Stand-in (stubs/) for AndEngine GLES2's IParticleInitializer: would set up each new particle.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
