/*
 * Follows the launch from the splash image to the story scene and on to the main menu, and checks
 * that the story music plays only when the music preference is on and the alarm-clock flag is off.
 */
package com.ixvadex.mazetiltlibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ixvadex.AppTest;

public class SplashTest extends AppTest {
	@Test
	public void splashFadesToTheStoryAndATouchOpensTheMainMenu() throws Exception {
		assertTrue(device.launcher().contains("gfx/splash.png"));
		// Six simulated seconds are enough for the splash to hand over to the story scene.
		String story = run("wait 6");
		assertTrue(story, story.contains("started: com.ixvadex.mazetiltlibrary.StoryScene") && story.contains("TickerText"));
		assertTrue(run("tap 240 400").contains("screen: com.ixvadex.mazetiltlibrary.MainMenu"));
	}

	@Test
	public void theStoryMusicPlaysOnlyWithTheMusicPreferenceOnAndNotForTheAlarm() throws Exception {
		String story = "start com.ixvadex.mazetiltlibrary.StoryScene";
		run(story);
		assertTrue(music());
		game().edit().putBoolean("preference_music_enabled", false).commit();
		run(story);
		assertFalse(music());
		game().edit().putBoolean("preference_music_enabled", true).commit();
		LevelContainer.setFromDigitalAlarmClock(true);
		run(story);
		// The flag is set through a static method, so it is cleared before the assertion runs; a
		// failing assertion then cannot leave it set for later tests.
		LevelContainer.setFromDigitalAlarmClock(false);
		assertFalse(music());
	}

	private boolean music() {
		return ((StoryScene) device.top()).mMusicMainMenu.isPlaying();
	}
}
