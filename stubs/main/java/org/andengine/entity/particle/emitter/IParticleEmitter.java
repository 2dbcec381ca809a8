// Stand-in (stubs/) for AndEngine GLES2's IParticleEmitter: where particles would start.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
