/*
 * Drives the main menu through the shared test harness by starting MainMenu with a text command,
 * tapping its sprites or clicking its dialog's views, and checking the printed screen text
 * together with the stored game preferences. Play hands over to the category screen, quit leaves
 * no activity, volume turns sound and music off or on together, and the info dialog opens rating,
 * mail, other apps and help.
 */
package com.ixvadex.mazetiltlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ixvadex.AppTest;

public class MainMenuTest extends AppTest {
	private static final String MENU = "start com.ixvadex.mazetiltlibrary.MainMenu";

	@Test
	public void backDoesNothingAndPlayOpensTheCategories() throws Exception {
		run(MENU);
		String back = run("back");
		// Back on the menu does nothing, so the menu stays the top screen and the printed text
		// still opens with its class name.
		assertTrue(back, back.startsWith("screen: com.ixvadex.mazetiltlibrary.MainMenu"));
		String play = tap("gfx/main_menu/start_button.png");
		assertTrue(play, play.contains("started: com.ixvadex.mazetiltlibrary.MainMenuCategoriesSelectedActivity\nfinished: com.ixvadex.mazetiltlibrary.MainMenu"));
	}

	@Test
	public void quitEndsTheMenu() throws Exception {
		run(MENU);
		assertTrue(tap("gfx/main_menu/quit_button.png").contains("finished: com.ixvadex.mazetiltlibrary.MainMenu\n(no activity)"));
	}

	@Test
	public void volumeSwitchesSoundAndMusicAndItsTileWhichFollowsThePreference() throws Exception {
		run(MENU);
		// The first tap turns sound and music off and shows tile 1. Restarting keeps tile 1
		// because the tile follows the stored preference, and a second tap turns both on again
		// with tile 0.
		assertVolume(tap("gfx/buttons/3.png"), false, 1);
		assertVolume(run(MENU), false, 1);
		assertVolume(tap("gfx/buttons/3.png"), true, 0);
	}

	private void assertVolume(String screen, boolean on, int tile) {
		// The default passed is the opposite of the expected value, so a missing key fails the
		// check instead of passing by default.
		assertEquals(on, game().getBoolean("preference_soundfx_enabled", !on));
		assertEquals(on, game().getBoolean("preference_music_enabled", !on));
		assertTrue(screen, screen.contains("gfx/buttons/3.png tile " + tile + "\n"));
	}

	@Test
	public void infoDialogRatesMailsListsOtherAppsAndShowsHelp() throws Exception {
		run(MENU);
		assertTrue(tap("gfx/main_menu/info_button.png").contains("DialogTitle \"About Maze Tilt\""));
		assertTrue(run("click buttonRateThisApp").contains("intent sent: Intent { act=android.intent.action.VIEW dat=market://details"));
		assertTrue(run("click buttonContactUs").contains("intent sent: Intent { act=android.intent.action.SENDTO dat=mailto:"));
		assertTrue(run("click buttonOtherApps").contains("started: com.ixvadex.mobilerisecommonlibrary.otherapplications.OtherApplicationsActivity"));
		// Leaving the other-apps screen returns to the menu with the info dialog still open on its
		// help button.
		assertTrue(run("back").contains("Button #buttonHelp"));
		String help = run("click buttonHelp");
		assertTrue(help, help.contains("child scene:\n  Sprite at 0,0 size 480x800 gfx/miniTutorial/tutorial.jpg"));
		// Help closes the dialog, so its button is gone and the 480x800 tutorial image fills a
		// child scene.
		assertFalse(help, help.contains("buttonHelp"));
	}
}
