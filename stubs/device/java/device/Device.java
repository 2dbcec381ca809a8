// Stand-in (stubs/) for the phone: runs the app in Robolectric, reads commands from standard input and prints each screen.
package device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.andengine.engine.Engine;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import servers.CouponServer;
import servers.ListServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Device {
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private final StringBuilder out = new StringBuilder();
	private int broadcastsSeen, toastsSeen;
	private float[] tilt;

	{
		// AsyncTask work runs at once on the calling thread, so the screen printed after a command shows its result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void run() throws Exception {
		System.setProperty("sharecoupon.url", CouponServer.start() + CouponServer.PATH);
		ListServer.start();
		System.out.print(launcher());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (line.trim().isEmpty()) continue;
			System.out.println("> " + line);
			try {
				System.out.print(exec(line));
			} catch (Throwable e) {
				System.out.println("error: " + e);
			}
			System.out.flush();
		}
	}

	/** Starts the manifest's launcher activity and returns what the screen shows. */
	public String launcher() {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
		app.startActivity(main.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		settle();
		screen();
		return flush();
	}

	/** Runs one command line and returns what it printed. */
	public String exec(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		String cmd = w[0];
		if (cmd.equals("tap")) {
			float x = Float.parseFloat(w[1]), y = Float.parseFloat(w[2]);
			Engine engine = engine();
			engine.onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN, 0, null));
			engine.onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP, 0, null));
			advance(0.05f);
		} else if (cmd.equals("click")) {
			String what = line.trim().substring(6).trim();
			View v = find(root(), what);
			if (v == null) throw new IllegalArgumentException("no view " + what);
			View row = v;
			while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
			if (!v.hasOnClickListeners() && row.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) row.getParent();
				int p = list.getPositionForView(row);
				list.performItemClick(row, p, list.getItemIdAtPosition(p));
			} else {
				v.performClick();
			}
			settle();
		} else if (cmd.equals("tilt")) {
			// Here z is always 9.81 whatever x and y are. On a real phone the three axes together
			// stay near gravity, so z falls as the phone tilts.
			tilt = new float[] { Float.parseFloat(w[1]), Float.parseFloat(w[2]), 9.81f };
			sendTilt();
			settle();
		} else if (cmd.equals("wait")) {
			advance(Float.parseFloat(w[1]));
		} else if (cmd.equals("back")) {
			Dialog d = dialog();
			if (d != null) {
				d.onBackPressed();
			} else {
				top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			}
			settle();
		} else if (cmd.equals("start") || cmd.equals("broadcast")) {
			Application app = RuntimeEnvironment.getApplication();
			Intent i = cmd.equals("start") ? new Intent().setClassName(app, w[1]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : new Intent(w[1]);
			for (int k = 2; k < w.length; k++) {
				String[] kv = w[k].split("=", 2);
				if (kv[1].matches("-?\\d+")) i.putExtra(kv[0], Integer.parseInt(kv[1]));
				else if (kv[1].equals("true") || kv[1].equals("false")) i.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
				else i.putExtra(kv[0], kv[1]);
			}
			if (cmd.equals("start")) app.startActivity(i);
			else app.sendBroadcast(i);
			settle();
		} else if (cmd.equals("type")) {
			View v = find(root(), w[1]);
			if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field " + w[1]);
			((EditText) v).setText(w.length > 2 ? line.trim().split("\\s+", 3)[2] : "");
			settle();
		} else if (!cmd.equals("show")) {
			throw new IllegalArgumentException("unknown command " + cmd);
		}
		screen();
		return flush();
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	public Engine engine() {
		return ((BaseGameActivity) top()).getEngine();
	}

	/** Advances the simulated clock, feeding the current tilt to the accelerometer 30 times a second. */
	public void advance(float seconds) {
		// Accelerometer events come 30 times a simulated second in this stub, whatever rate the
		// listener asked for. Android paces them by the listener's requested delay.
		for (float t = 0; t < seconds; t += 1 / 30f) {
			if (tilt != null) sendTilt();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (1000 * Math.min(1 / 30f, seconds - t))));
			activities();
		}
		settle();
	}

	private void sendTilt() {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
		Sensor s = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (s == null) shadowOf(sm).addSensor(s = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(tilt.clone()).setTimestamp(System.nanoTime()).build());
	}

	private void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		activities();
	}

	/** Plays the part of Android's activity manager: starts what was started, ends what finished. */
	private void activities() {
		Application app = RuntimeEnvironment.getApplication();
		for (boolean again = true; again; ) {
			again = false;
			for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
				again = true;
				ComponentName c = i.getComponent();
				// Intents for other packages are only printed here and never delivered. Android
				// would hand them to a matching app.
				if (c == null || !c.getPackageName().equals(app.getPackageName())) {
					out.append("intent sent: ").append(i).append(i.getData() == null ? "" : " " + i.getDataString()).append(extras(i)).append('\n');
					continue;
				}
				out.append("started: ").append(c.getClassName()).append(extras(i)).append('\n');
				// A covered activity is only paused here, never stopped, and when it returns it
				// gets restart then resume. Android stops an activity once another fully covers
				// it, and restarts it only after that stop.
				if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause();
				try {
					stack.add(Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), i).setup());
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				shadowOf(Looper.getMainLooper()).idle();
			}
			for (int k = stack.size() - 1; k >= 0; k--) {
				ActivityController<? extends Activity> a = stack.get(k);
				if (!a.get().isFinishing()) continue;
				again = true;
				boolean wasTop = k == stack.size() - 1;
				stack.remove(k);
				out.append("finished: ").append(a.get().getClass().getName()).append('\n');
				a.pause().stop().destroy();
				if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
			}
			List<Intent> sent = shadowOf(app).getBroadcastIntents();
			for (; broadcastsSeen < sent.size(); broadcastsSeen++) {
				out.append("broadcast sent: ").append(sent.get(broadcastsSeen)).append(extras(sent.get(broadcastsSeen))).append('\n');
			}
			if (ShadowToast.shownToastCount() > toastsSeen) {
				toastsSeen = ShadowToast.shownToastCount();
				out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
			}
			for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
				out.append("service stopped: ").append(i).append('\n');
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String extras(Intent i) {
		if (i.getExtras() == null) return "";
		Intent chosen = Intent.ACTION_CHOOSER.equals(i.getAction()) ? (Intent) i.getParcelableExtra(Intent.EXTRA_INTENT) : null;
		return " " + i.getExtras() + (chosen == null ? "" : extras(chosen));
	}

	private Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == top()) ? d : null;
	}

	private View root() {
		Dialog d = dialog();
		return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	private View find(View v, String what) {
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v.getId() > 0 && what.equals(name(v))) return v;
		if (v instanceof TextView && what.equalsIgnoreCase(((TextView) v).getText().toString())) return v;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int k = 0; k < g.getChildCount(); k++) {
				View f = find(g.getChildAt(k), what);
				if (f != null) return f;
			}
		}
		return null;
	}

	private static String name(View v) {
		try {
			if (v.getResources().getResourcePackageName(v.getId()).equals("android")) return null;
			return v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	private void screen() {
		Activity a = top();
		if (a == null) {
			out.append("(no activity)\n");
			return;
		}
		out.append("screen: ").append(a.getClass().getName()).append('\n');
		if (dialog() == null && a instanceof BaseGameActivity && ((BaseGameActivity) a).getEngine() != null) {
			Engine e = ((BaseGameActivity) a).getEngine();
			for (Scene s = e.getScene(); s != null; s = s.getChildScene()) {
				out.append(s == e.getScene() ? "scene" : "child scene").append(":\n");
				entities(s, "  ");
			}
			if (e.getCamera().getHUD() != null) {
				out.append("hud:\n");
				entities(e.getCamera().getHUD(), "  ");
			}
		}
		out.append("views:\n");
		views(root(), "  ");
	}

	private void entities(IEntity parent, String indent) {
		for (int k = 0; k < parent.getChildCount(); k++) {
			IEntity c = parent.getChildByIndex(k);
			if (!c.isVisible() || c instanceof Scene) continue;
			Class<?> t = c.getClass();
			while (t.isAnonymousClass()) t = t.getSuperclass();
			float[] p = c.convertLocalToSceneCoordinates(0, 0);
			out.append(indent).append(t.getSimpleName()).append(" at ").append(Math.round(p[0])).append(',').append(Math.round(p[1]));
			if (c instanceof RectangularShape) {
				out.append(" size ").append(Math.round(((RectangularShape) c).getWidth())).append('x').append(Math.round(((RectangularShape) c).getHeight()));
			}
			if (c instanceof Sprite && ((Sprite) c).getTextureRegion() != null) out.append(' ').append(((Sprite) c).getTextureRegion().getAssetPath());
			if (c instanceof TiledSprite) out.append(" tile ").append(((TiledSprite) c).getCurrentTileIndex());
			if (c instanceof Text) out.append(" \"").append(((Text) c).getText().toString().replace("\n", "\\n")).append('"');
			out.append('\n');
			entities(c, indent + "  ");
		}
	}

	private void views(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE || v instanceof org.andengine.opengl.view.RenderSurfaceView) return;
		String n = v.getId() > 0 ? name(v) : null;
		String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
		if (n != null || (text != null && !text.isEmpty())) {
			out.append(indent).append(v.getClass().getSimpleName());
			if (n != null) out.append(" #").append(n);
			if (text != null) out.append(" \"").append(text.replace("\n", "\\n")).append('"');
			if (!v.isEnabled()) out.append(" disabled");
			out.append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int k = 0; k < g.getChildCount(); k++) views(g.getChildAt(k), indent);
		}
	}

	private String flush() {
		String s = out.toString();
		out.setLength(0);
		return s;
	}
}
