// Stand-in (stubs/) for AndEngine GLES2's IEntityLoader: makes the entity for one level tag (null for none).
package org.andengine.util.level;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

public interface IEntityLoader {
	public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes);
}
