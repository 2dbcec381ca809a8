/*
 * Plays maze levels on the device: each test sets the level in LevelContainer, starts the game
 * activity and tilts the phone with timed accelerometer readings. It then checks the printed
 * scene, toasts and stored preferences. Progress is kept per colour as comma-separated rows of 15
 * values, for owned levels, per-level values such as stars, and best diamond counts. The tests
 * seed these rows with row() and read them back. Each roll string is a fixed path through one
 * level. The tests cover winning, best counts, pause, black holes, enemies, timed levels, buying
 * the next level, alarm mode and speed-up objects.
 */
package com.ixvadex.mazetiltlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.ixvadex.AppTest;

public class GameTest extends AppTest {
	static final String PKG = "com.ixvadex.mazetiltlibrary.", GAME = PKG + "MazeTiltMainActivity", B = "gfx/buttons/", PRICE = "gfx/backgrounds/game_succes/locks/0.png";
	static final String OVER = "gfx/texts/game_over/0.png", WON = "gfx/new_level/text/0.png";

	/**
	 * colour is the background index (0 blue, 1 yellow), and level is 1-based but stored 0-based
	 * through setCurrent.
	 */
	private String play(int colour, int level, String ways) throws Exception {
		LevelContainer.setFromDigitalAlarmClock(false);
		LevelContainer.setBackground(colour);
		LevelContainer.setCurrent(level - 1);
		return run("start " + GAME) + roll(ways);
	}

	/** Waits out the countdown, then tilts the phone 3 s each way: Left, Right, Up, Down, or flat. */
	private String roll(String ways) throws Exception {
		String out = run("tilt 0 0", "wait 4");
		// Positive x tilts left and positive y tilts down here; any other character, such as '.',
		// holds the phone flat for 3 s.
		for (char c : ways.toCharArray()) out += run("tilt " + (c == 'L' ? "9.8 0" : c == 'R' ? "-9.8 0" : c == 'U' ? "0 -9.8" : c == 'D' ? "0 9.8" : "0 0"), "wait 3");
		return out;
	}

	/** A stored row of 15 levels: head, then rest repeated. */
	private static String row(String head, String rest) {
		while (head.split(",").length < 15) head += rest;
		// split drops the empty field after the last comma, so the loop stops at exactly 15
		// values: row("0,3,", "-1,") gives 0, 3 and then thirteen -1 entries, each followed by a
		// comma.
		return head;
	}

	private static void prefs(int total, String... kv) {
		game().edit().putInt("TOTAL_NUMBER_OF_DIAMONDS", total).commit();
		// Keys and values alternate in kv; the total is always overwritten, even when no pairs are
		// given.
		for (int k = 0; k < kv.length; k += 2) game().edit().putString(kv[k], kv[k + 1]).commit();
	}

	private static String pref(String key) {
		return game().getString(key, null);
	}

	private static int total() {
		return game().getInt("TOTAL_NUMBER_OF_DIAMONDS", -1);
	}

	private static boolean leaves(String out, String to) {
		// to may carry an extras suffix, which then must match the started line too.
		return out.contains("finished: " + GAME) && out.contains("started: " + PKG + to);
	}

	/** How far the resting ball rolls right in 0.3 s; then it rolls back left for 5 s. */
	private float dash() throws Exception {
		// Measured on the first visible blue ball sprite, so only one such ball should be on
		// screen.
		float x = sprites("gfx/ball/mavi.png").get(0).getX();
		run("tilt -9.8 0", "wait 0.3");
		x = sprites("gfx/ball/mavi.png").get(0).getX() - x;
		run("tilt 9.8 0", "wait 5");
		return x;
	}

	@Test
	public void theTiltedBallRollsThroughCoinsIntoTheHoleAndNextUnlocksTheNextLevelWithItsStars() throws Exception {
		// Levels 1 to 5 are owned and level 4 is played; the path collects 9 of 17 coins and ends
		// in the hole.
		prefs(0, "LEVEL_BUY_BLUE", row("1,1,1,1,1,", "0,"), "SUB_LEVEL_BLUE", row("0,3,3,3,", "-1,"));
		String out = play(0, 4, "URLDRDLUDRDL.");
		assertTrue(out, out.contains("gfx/geri_sayim.png") && out.contains("toast: slow") && out.contains("\"09\"") && out.contains(WON) && out.contains("\"9/17\"") && out.contains(" \"9\"\n"));
		// With level 5 already owned, the win screen shows the next button and no price lock.
		assertTrue(out, out.contains("ButtonSprite at 95,639 size 83x84 " + B + "1.png") && !out.contains(PRICE));
		// Only level 4's entry takes its best count, 9.
		assertEquals(row("0,0,0,9,", "0,"), pref("SUB_LEVEL_DIAMOND_BLUE"));
		out = tap(B + "1.png");
		assertTrue(out, leaves(out, "MazeTiltMainActivity") && out.contains("gfx/body_background/blue/5.png"));
		// Next starts a new game activity on blue/5, and level 5's entry in SUB_LEVEL_BLUE changes
		// from -1 to 2.
		assertEquals(row("0,3,3,3,2,", "-1,"), pref("SUB_LEVEL_BLUE"));
	}

	@Test
	public void theBestCountOfALevelIsKeptAndOnlyAnImprovementAddsToTheTotal() throws Exception {
		prefs(20, "SUB_LEVEL_DIAMOND_YELLOW", row("12,", "0,"));
		// The roll collects 9 against a stored best of 12, so the row keeps 12 and the total stays
		// 20.
		assertTrue(play(1, 1, "DD").contains(" \"20\"\n"));
		assertEquals(row("12,", "0,"), pref("SUB_LEVEL_DIAMOND_YELLOW"));
		prefs(20, "SUB_LEVEL_DIAMOND_YELLOW", row("6,", "0,"));
		// Against a best of 6, replaying through the 6.png button stores 9 and adds only the gain
		// of 3, so the total goes from 20 to 23.
		assertTrue(leaves(tap(B + "6.png"), "MazeTiltMainActivity"));
		roll("DD");
		assertEquals(row("9,", "0,"), pref("SUB_LEVEL_DIAMOND_YELLOW"));
		assertEquals(23, total());
	}

	@Test
	public void pauseShowsTheTotalAndResumesRestartsGoesHomeOrSwitchesTheSound() throws Exception {
		prefs(7);
		play(0, 2, ".");
		// 16.png pauses; the pause screen prints the total, 7.
		String out = tap(B + "16.png");
		assertTrue(out, out.contains("gfx/texts/pause/0.png") && out.contains(" \"7\"\n"));
		// 3.png turns off both the sound effects and the music preference.
		tap(B + "3.png");
		assertFalse(game().getBoolean("preference_soundfx_enabled", true) || game().getBoolean("preference_music_enabled", true));
		// 1.png resumes and leaves no child scene; back pauses again, 2.png restarts in a new
		// activity, and 0.png goes to the level list.
		assertFalse(tap(B + "1.png").contains("child scene"));
		assertTrue(run("back").contains("gfx/texts/pause/0.png"));
		assertTrue(leaves(tap(B + "2.png"), "MazeTiltMainActivity"));
		run("wait 5", "back");
		assertTrue(leaves(tap(B + "0.png") + run("wait 1"), "SubMenuCategoriesSelectedActivity"));
	}

	@Test
	public void aBlackHoleEndsTheGameOrInAlarmModeRestartsTheLevel() throws Exception {
		// On level 5 this path ends in a black hole: game over shows with the level's name.
		String out = play(0, 5, "RDL.");
		assertTrue(out, out.contains(OVER) && out.contains("gfx/backgrounds/game_in_menu/go0.png") && out.contains("\"LEVEL 5\""));
		assertTrue(leaves(tap(B + "2.png"), "MazeTiltMainActivity"));
		// In alarm mode the same path restarts the activity without game over. The flag is cleared
		// right after, so later steps run outside alarm mode.
		LevelContainer.setFromDigitalAlarmClock(true);
		out = roll("RDL.");
		LevelContainer.setFromDigitalAlarmClock(false);
		assertTrue(out, leaves(out, "MazeTiltMainActivity") && !out.contains(OVER));
	}

	@Test
	public void anEnemyReachingTheBallEndsTheGameWhoseHomeOpensTheLevelList() throws Exception {
		String out = play(0, 7, "RD");
		// After RD the ball rests at 442,530, and game over only appears once an enemy arrives
		// within the next 8 s.
		assertTrue(out, out.contains("AnimatedSprite at 442,530 size 25x25 gfx/ball/mavi.png") && !out.contains(OVER));
		assertTrue(run("wait 8").contains(OVER));
		assertTrue(leaves(tap(B + "0.png") + run("wait 1"), "SubMenuCategoriesSelectedActivity"));
		LevelContainer.setBackground(0);
		LevelContainer.setCurrent(6);
		LevelContainer.setFromDigitalAlarmClock(true);
		out = run("start " + GAME) + roll("RD");
		// Two readings a frame, as a fast sensor gives them: the hit still restarts the level once.
		for (int k = 0; k < 300 && !out.contains("finished: "); k++) out += run("tilt 0 9.8", "wait 0.02");
		LevelContainer.setFromDigitalAlarmClock(false);
		// Splitting yields one more piece than there are matches, so this asserts exactly two
		// starts: the first run and a single restart.
		assertEquals(2, out.split("started: " + GAME).length - 1);
	}

	@Test
	public void coinsAddTimeOnATimedLevelWhichEndsWhenTheTimeRunsOut() throws Exception {
		String out = play(0, 3, "DR");
		// During the roll the printed texts include 59, 66 and 02; 75 s more end the game.
		assertTrue(out, out.contains("\"59\"") && out.contains("\"66\"") && out.contains("\"02\""));
		assertTrue(run("wait 75").contains(OVER));
	}

	@Test
	public void thePriceButtonBuysTheNextLevelWithEnoughDiamondsElseOpensThePopup() throws Exception {
		// Starting from 10, the path collects 5 for a total of 15. The price tap spends 8, leaving
		// 7, marks levels 1 and 2 bought, and sets level 2's entry to 1.
		prefs(10, "SUB_LEVEL_BLUE", row("0,", "-1,"));
		assertTrue(play(0, 1, "RDLDR.").contains(" \"15\"\n"));
		String out = tap(PRICE);
		assertTrue(out, out.contains("toast: Level Unlocked") && out.contains(" \"7\"\n") && out.contains(B + "1.png") && !out.contains(PRICE));
		assertEquals(7, total());
		assertEquals(row("1,1,", "0,"), pref("LEVEL_BUY_BLUE"));
		assertEquals(row("0,1,", "-1,"), pref("SUB_LEVEL_BLUE"));
		assertTrue(tap(B + "1.png").contains("gfx/body_background/blue/2.png"));
		// The first run already stored a best count for level 1. Replaying the same path from 0
		// therefore adds nothing, and the price tap opens the popup.
		prefs(0, "LEVEL_BUY_BLUE", row("1,", "0,"));
		play(0, 1, "RDLDR.");
		out = tap(PRICE);
		assertTrue(out, out.contains("gfx/shop/not_enough.png") && !out.contains(WON));
		assertEquals(0, total());
		// Opened from a game, the shop gets is_gaming=true and the game activity finishes.
		out = tap("gfx/shop/buy_more.png");
		assertTrue(out, leaves(out, "BuyDiamondActivity Bundle[{is_gaming=true}]"));
	}

	@Test
	public void anAlarmStartsBlueLevelOneWhoseWinRestoresTheVolumeAndDismissesTheAlarm() throws Exception {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
		LevelContainer.setCurrent(4);
		// The broadcast raises the alarm stream from 2 to alarm_volume 6. It starts blue level 1,
		// even though current was set to 4, and shows no pause button.
		String out = run("broadcast com.ixvadex.mazetilt.alarmclock.ALARM_ALERT alarm_id=3 alarm_volume=6 currentAlarmSoundVolume=2");
		assertTrue(out, out.contains("started: " + GAME) && out.contains("gfx/body_background/blue/1.png") && !out.contains(B + "16.png"));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_ALARM));
		// Ten flat seconds neither dismiss the alarm nor finish the game.
		out = run("tilt 0 0", "wait 10");
		assertFalse(out, out.contains("DISMISS") || out.contains("finished:"));
		// Winning sends the dismiss intent with alarm_id 3, finishes the game without a child
		// scene and sets the volume back to 2.
		out = roll("RDLDR.");
		assertTrue(out, out.contains("DISMISS_ALARM_FROM_MAZETILT (has extras) } Bundle[{alarm_id=3}]") && out.contains("finished: " + GAME) && !out.contains("child scene"));
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM));
	}

	@Test
	public void theBallLeavingThroughAGapZoomsOutAndEndsTheGameAndAFastObjectSpeedsTheRollForAWhile() throws Exception {
		// On level 2, tilting left takes the ball out through a gap and ends the game.
		String out = play(0, 2, "L");
		assertTrue(out, out.contains("at 222,384 size 32x32 gfx/coins/blue.png") && out.contains(OVER));
		// On level 6 the path reaches a fast object, shown by the fast toast.
		out = play(0, 6, "LDRD") + run("tilt 5 9.8", "wait 3");
		assertTrue(out, out.contains("toast: fast"));
		// The first dash runs while the speed-up lasts and the second after it, so the first must
		// cover more than twice the distance.
		float fast = dash(), slow = dash();
		assertTrue(fast + " " + slow, fast > 2 * slow);
	}
}
