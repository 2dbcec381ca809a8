// Stand-in (stubs/) for AndEngine GLES2's RectangleOutlineParticleEmitter (only used as a field type).
package org.andengine.entity.particle.emitter;

public class RectangleOutlineParticleEmitter implements IParticleEmitter {
}
