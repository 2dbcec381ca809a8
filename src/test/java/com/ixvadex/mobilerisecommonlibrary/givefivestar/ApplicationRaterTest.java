/*
 * Checks when the rating prompt appears by writing its launch count and first-launch time into its
 * preferences and launching once more. It also checks what each button does to those values: the
 * prompt needs six launches and three days, Later resets the count and the date, and both No,
 * thanks and Rate now set dontshowagain.
 */
package com.ixvadex.mobilerisecommonlibrary.givefivestar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;

import com.ixvadex.AppTest;

public class ApplicationRaterTest extends AppTest {
	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private static SharedPreferences rater() {
		return prefs("mobilerisecommon_preferences");
	}

	/** Sets the launches so far and the first launch's age, launches once more and returns the screen. */
	private String launch(long count, long age) throws Exception {
		// The first launch is placed age milliseconds in the past, so the launch under test sees
		// that much time gone.
		rater().edit().putLong("launch_count", count).putLong("date_first_launch", System.currentTimeMillis() - age).commit();
		ApplicationRater.ApplicationLaunched(device.top(), "com.ixvadex.mazetiltpro");
		return run("show");
	}

	@Test
	public void sixthLaunchThreeDaysOnAsksAndRateNowOpensTheMarketForGood() throws Exception {
		// Five earlier launches plus the menu's own launch make six, three days on, so the prompt
		// shows.
		rater().edit().putLong("launch_count", 5).putLong("date_first_launch", System.currentTimeMillis() - 3 * DAY).commit();
		assertTrue(run("start com.ixvadex.mazetiltlibrary.MainMenu").contains("Button \"Rate now\""));
		assertTrue(run("click Rate now").contains("intent sent: Intent { act=android.intent.action.VIEW dat=market://details"));
		assertTrue(rater().getBoolean("dontshowagain", false));
		ApplicationRater.ApplicationLaunched(device.top(), "com.ixvadex.mazetiltpro");
		// With dontshowagain set, a further launch leaves the count at 6.
		assertEquals(6, rater().getLong("launch_count", 0));
	}

	@Test
	public void promptWaitsForSixLaunchesAndThreeDays() throws Exception {
		run("start com.ixvadex.mazetiltlibrary.MainMenu");
		assertEquals(1, rater().getLong("launch_count", 0));
		assertTrue(rater().getLong("date_first_launch", 0) > 0);
		// Thirty days with five launches is not enough, and six launches one minute short of three
		// days is not either.
		assertFalse(launch(4, 30 * DAY).contains("Rate now"));
		assertEquals(5, rater().getLong("launch_count", 0));
		assertFalse(launch(5, 3 * DAY - 60000).contains("Rate now"));
	}

	@Test
	public void laterRestartsTheCountAndDateAndNoStopsAsking() throws Exception {
		run("start com.ixvadex.mazetiltlibrary.MainMenu");
		launch(5, 4 * DAY);
		long now = System.currentTimeMillis();
		assertFalse(run("click Later").contains("Rate now"));
		// Later stores a count of 0 and a first-launch time no earlier than just before the click.
		assertEquals(0, rater().getLong("launch_count", -1));
		assertTrue(rater().getLong("date_first_launch", 0) >= now);
		assertFalse(rater().getBoolean("dontshowagain", false));
		launch(5, 4 * DAY);
		assertFalse(run("click No, thanks").contains("intent sent"));
		assertTrue(rater().getBoolean("dontshowagain", false));
	}
}
