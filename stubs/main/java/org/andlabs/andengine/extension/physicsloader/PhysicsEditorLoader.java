// Stand-in (stubs/) for the PhysicsEditor loader add-on of AndEngine: reads a PhysicsEditor "AndEngine" XML and builds its bodies at the shape's centre.
package org.andlabs.andengine.extension.physicsloader;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class PhysicsEditorLoader {
	private static final float PTM = PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT;
	private static final List<String> TAGS = Arrays.asList("bodydef", "bodies", "body", "fixture", "polygon", "vertex", "circle", "metadata", "format", "ptm_ratio");

	private String mAssetBasePath = "";

	public void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			this.mAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
		}
	}

	/** Parses the whole file first (polygons checked: 3 to 8 vertices, convex), then builds; returns false on a format error. */
	public boolean load(final Context pContext, final PhysicsWorld pPhysicsWorld, final String pAssetPath, final IAreaShape pShape, final boolean pUpdatePosition, final boolean pUpdateRotation) throws IOException {
		final InputStream in = pContext.getAssets().open(this.mAssetBasePath + pAssetPath);
		final List<BodyEntry> bodies = new ArrayList<BodyEntry>();
		try {
			final SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(in, new DefaultHandler() {
				private FixtureDef mFixtureDef;
				private FixtureEntry mFixture;

				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQName, final Attributes pAttributes) {
					if (!TAGS.contains(pLocalName)) {
						throw new IllegalArgumentException("Unexpected tag: '" + pLocalName + "'.");
					}
					if (pLocalName.equals("body")) {
						bodies.add(new BodyEntry(get(pAttributes, "name"), Boolean.parseBoolean(get(pAttributes, "dynamic"))));
					} else if (pLocalName.equals("fixture")) {
						this.mFixtureDef = new FixtureDef();
						this.mFixtureDef.density = Float.parseFloat(get(pAttributes, "density"));
						this.mFixtureDef.friction = Float.parseFloat(get(pAttributes, "friction"));
						this.mFixtureDef.restitution = Float.parseFloat(get(pAttributes, "restitution"));
						this.mFixtureDef.isSensor = Boolean.parseBoolean(get(pAttributes, "isSensor"));
						this.mFixtureDef.filter.categoryBits = (short) Integer.parseInt(get(pAttributes, "filter_categoryBits"));
						this.mFixtureDef.filter.maskBits = (short) Integer.parseInt(get(pAttributes, "filter_maskBits"));
						this.mFixtureDef.filter.groupIndex = (short) Integer.parseInt(get(pAttributes, "filter_groupIndex"));
					} else if (pLocalName.equals("polygon") || pLocalName.equals("circle")) {
						this.mFixture = new FixtureEntry(this.mFixtureDef);
						bodies.get(bodies.size() - 1).mFixtures.add(this.mFixture);
						if (pLocalName.equals("circle")) {
							this.mFixture.mCircle = new float[] { number(pAttributes, "x"), number(pAttributes, "y"), number(pAttributes, "r") };
						}
					} else if (pLocalName.equals("vertex")) {
						this.mFixture.mVertices.add(new Vector2(number(pAttributes, "x"), number(pAttributes, "y")));
					}
				}

				@Override
				public void endElement(final String pUri, final String pLocalName, final String pQName) {
					if (pLocalName.equals("polygon")) {
						checkPolygon(this.mFixture.mVertices);
					}
				}
			});
		} catch (final Exception e) {
			Log.e("PhysicsEditorLoader", "Failed loading " + pAssetPath, e);
			return false;
		} finally {
			in.close();
		}
		final float[] center = pShape.getSceneCenterCoordinates();
		for (final BodyEntry entry : bodies) {
			final Body body = pPhysicsWorld.createBody(PhysicsFactory.createBodyDef(center[0], center[1], 0, entry.mDynamic ? BodyType.DynamicBody : BodyType.StaticBody));
			body.setUserData(entry.mName);
			for (final FixtureEntry fixture : entry.mFixtures) {
				final Shape shape;
				if (fixture.mCircle != null) {
					final CircleShape circle = new CircleShape();
					circle.setPosition(new Vector2(fixture.mCircle[0], fixture.mCircle[1]));
					circle.setRadius(fixture.mCircle[2]);
					shape = circle;
				} else {
					final PolygonShape polygon = new PolygonShape();
					polygon.set(fixture.mVertices.toArray(new Vector2[fixture.mVertices.size()]));
					shape = polygon;
				}
				fixture.mFixtureDef.shape = shape;
				body.createFixture(fixture.mFixtureDef);
				fixture.mFixtureDef.shape = null;
				shape.dispose();
			}
			pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(pShape, body, pUpdatePosition, pUpdateRotation));
		}
		pShape.setZIndex(0);
		return true;
	}

	private static class BodyEntry {
		final String mName;
		final boolean mDynamic;
		final List<FixtureEntry> mFixtures = new ArrayList<FixtureEntry>();

		BodyEntry(final String pName, final boolean pDynamic) {
			this.mName = pName;
			this.mDynamic = pDynamic;
		}
	}

	/** One polygon (vertices in metres) or circle ({x, y, r} in metres) with its fixture's settings. */
	private static class FixtureEntry {
		final FixtureDef mFixtureDef;
		final List<Vector2> mVertices = new ArrayList<Vector2>();
		float[] mCircle;

		FixtureEntry(final FixtureDef pFixtureDef) {
			this.mFixtureDef = pFixtureDef;
		}
	}

	/** A length attribute in pixels, as metres. */
	private static float number(final Attributes pAttributes, final String pName) {
		return Float.parseFloat(get(pAttributes, pName)) / PTM;
	}

	private static String get(final Attributes pAttributes, final String pName) {
		final String value = pAttributes.getValue("", pName);
		if (value == null) {
			throw new IllegalArgumentException("No value found for attribute: '" + pName + "'");
		}
		return value;
	}

	/** Box2D's natives abort the JVM on other polygons, so refuse them here. */
	private static void checkPolygon(final List<Vector2> pVertices) {
		final int n = pVertices.size();
		if (n < 3 || n > 8) {
			throw new IllegalArgumentException("A polygon needs 3 to 8 vertices, not " + n);
		}
		float sign = 0;
		for (int i = 0; i < n; i++) {
			final Vector2 a = pVertices.get(i);
			final Vector2 b = pVertices.get((i + 1) % n);
			final Vector2 c = pVertices.get((i + 2) % n);
			final float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
			if (a.dst2(b) < 1e-5f || Math.abs(cross) < 1e-6f || cross * sign < 0) {
				throw new IllegalArgumentException("A polygon must be convex, without repeated or collinear vertices");
			}
			sign = cross;
		}
	}
}
