// Stand-in (stubs/) for AndEngine GLES2's IParticleModifier: would change particles over their life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier<T> extends IParticleInitializer<T> {
}
