// Stand-in (stubs/) for AndEngine's Box2D extension PhysicsConnectorManager: the list of connectors, updated after each step.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IShape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> implements IUpdateHandler {
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final PhysicsConnector connector : this.toArray(new PhysicsConnector[this.size()])) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		for (final PhysicsConnector connector : this.toArray(new PhysicsConnector[this.size()])) {
			connector.reset();
		}
	}

	public PhysicsConnector findPhysicsConnectorByShape(final IShape pShape) {
		for (final PhysicsConnector connector : this) {
			if (connector.getShape() == pShape) {
				return connector;
			}
		}
		return null;
	}
}
