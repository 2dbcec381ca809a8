package com.ixvadex;

import android.content.Context;
import android.content.SharedPreferences;

import org.andengine.engine.Engine;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import device.Device;

/** Drives the app through the device stand-in, as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected final Device device = new Device();

	/** Runs device commands; returns all they printed. */
	protected String run(String... lines) throws Exception {
		StringBuilder b = new StringBuilder();
		for (String line : lines) b.append(device.exec(line));
		return b.toString();
	}

	protected static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected static SharedPreferences game() {
		return prefs("shareAppRise_preferences");
	}

	/** The visible sprites showing the asset, in the scene, its child scenes and the HUD, in tree order. */
	protected List<Sprite> sprites(String asset) {
		List<Sprite> found = new ArrayList<Sprite>();
		Engine e = device.engine();
		for (Scene s = e.getScene(); s != null; s = s.getChildScene()) collect(s, asset, found);
		if (e.getCamera().getHUD() != null) collect(e.getCamera().getHUD(), asset, found);
		return found;
	}

	private static void collect(IEntity parent, String asset, List<Sprite> found) {
		for (int k = 0; k < parent.getChildCount(); k++) {
			IEntity c = parent.getChildByIndex(k);
			if (!c.isVisible() || c instanceof Scene) continue;
			if (c instanceof Sprite && ((Sprite) c).getTextureRegion() != null && asset.equals(((Sprite) c).getTextureRegion().getAssetPath())) found.add((Sprite) c);
			collect(c, asset, found);
		}
	}

	/** Taps the centre of the nth visible sprite showing the asset. */
	protected String tap(String asset, int nth) throws Exception {
		Sprite s = sprites(asset).get(nth);
		float[] p = s.convertLocalToSceneCoordinates(s.getWidth() / 2, s.getHeight() / 2);
		return run("tap " + p[0] + " " + p[1]);
	}

	protected String tap(String asset) throws Exception {
		return tap(asset, 0);
	}
}
