// Stand-in (stubs/) for AndEngine GLES2's PointParticleEmitter (only used as a field type).
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
}
