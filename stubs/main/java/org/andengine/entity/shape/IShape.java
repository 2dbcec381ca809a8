// Stand-in (stubs/) for AndEngine GLES2's IShape: an entity that can be touched and tested for collision.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
	boolean collidesWith(IShape pOtherShape);
}
