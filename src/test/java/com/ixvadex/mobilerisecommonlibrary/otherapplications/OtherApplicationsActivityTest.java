/*
 * Opens the other-apps list and checks its rows against the static app table. It checks the name
 * and price shown, that some apps are left out, that rows come in non-decreasing priority with
 * each app's own icon resource, and that clicking a row sends a market intent for that app's
 * package.
 */
package com.ixvadex.mobilerisecommonlibrary.otherapplications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.ixvadex.AppTest;
import com.ixvadex.mobilerisecommonlibrary.R;

public class OtherApplicationsActivityTest extends AppTest {
	@Test
	@Config(qualifiers = "h4000dp")
	public void listsThisBuildsAppsByPriorityAndATapOpensItsMarketPage() throws Exception {
		// The h4000dp qualifier makes the screen tall enough for all 26 rows to exist as children
		// at once, so the count below sees every row.
		String screen = run("start " + OtherApplicationsActivity.class.getName());
		assertTrue(screen, screen.contains("#appName \"Street View List Pro\"\n  TextView #priceinfo \"$3.99\""));
		assertFalse(screen, screen.contains("Digital Alarm Clock") || screen.contains("Kindle"));
		ListView list = (ListView) device.top().findViewById(R.id.myList);
		assertEquals(26, list.getChildCount());
		// The running priority starts at 0 and follows each matched row, so any row with a lower
		// priority than the one above it fails.
		int priority = 0;
		for (int k = 0; k < list.getChildCount(); k++) {
			View row = list.getChildAt(k);
			CharSequence name = ((TextView) row.findViewById(R.id.appName)).getText();
			for (IxvaDexApplicationInformation app : ConstantsOtherApps.ixvaDexApplicationsInfo) {
				if (!app.appName.equals(name)) continue;
				assertTrue(app.appName, app.applicationPriority >= priority);
				priority = app.applicationPriority;
				// Each row's icon must be created from the drawable resource given for that app.
				assertEquals(app.appName, app.icon, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
			}
		}
		screen = run("click Maze Tilt");
		// The harness prints the intent, then its data string, so the full market address with the
		// package id follows the intent text.
		assertTrue(screen, screen.contains("intent sent: Intent { act=android.intent.action.VIEW dat=market://details/... } market://details?id=com.ixvadex.mazetiltpro\n"));
	}
}
