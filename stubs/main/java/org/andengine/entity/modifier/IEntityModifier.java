// Stand-in (stubs/) for AndEngine GLES2's IEntityModifier: a modifier applied to an entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	IEntityModifier deepCopy() throws DeepCopyNotSupportedException;

	interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
