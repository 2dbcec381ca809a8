// Stand-in (stubs/) for AndEngine's Box2D extension PhysicsFactory: fixture defs and box/circle bodies at a shape's scene centre, 32 px per metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.shape.IAreaShape;

public class PhysicsFactory {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction, false);
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] center = pAreaShape.getSceneCenterCoordinates();
		final Body body = pPhysicsWorld.createBody(createBodyDef(center[0], center[1], pAreaShape.getRotation(), pBodyType));
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(pAreaShape.getWidthScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT, pAreaShape.getHeightScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT);
		pFixtureDef.shape = shape;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		shape.dispose();
		return body;
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] center = pAreaShape.getSceneCenterCoordinates();
		// The shape's rotation is dropped, so the circle body always starts at angle 0 in this
		// stub; AndEngine's own PhysicsFactory passes the shape's rotation on when it builds a
		// circle body from a shape.
		return createCircleBody(pPhysicsWorld, center[0], center[1], pAreaShape.getWidthScaled() * 0.5f, pBodyType, pFixtureDef);
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pRadius, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = pPhysicsWorld.createBody(createBodyDef(pCenterX, pCenterY, 0, pBodyType));
		final CircleShape shape = new CircleShape();
		shape.setRadius(pRadius / PIXEL_TO_METER_RATIO_DEFAULT);
		pFixtureDef.shape = shape;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		shape.dispose();
		return body;
	}

	/** A body definition at a point given in pixels, its angle in degrees. */
	public static BodyDef createBodyDef(final float pX, final float pY, final float pRotation, final BodyType pBodyType) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pX / PIXEL_TO_METER_RATIO_DEFAULT, pY / PIXEL_TO_METER_RATIO_DEFAULT);
		bodyDef.angle = pRotation * MathUtils.degreesToRadians;
		return bodyDef;
	}
}
