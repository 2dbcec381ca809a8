/*
 * Tests the category screen, built from AndEngine sprites, by tapping sprites found by asset path
 * and reading the printed scene. Each test stores a diamond total and opens the screen with no
 * category selected. The tests then check paging with arrows and bullets, opening an owned
 * category, and buying a locked one whose price the total covers. They also check the not-enough
 * popup and its buttons, a coming-soon category, the way back to the main menu, and the mini
 * tutorial's three-view limit.
 */
package com.ixvadex.mazetiltlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.ixvadex.AppTest;

public class CategoriesTest extends AppTest {
	static final String PKG = "com.ixvadex.mazetiltlibrary.", START = "start " + PKG + "MainMenuCategoriesSelectedActivity";
	static final String LOCK = "gfx/level_select/main_level/locks/", ARROW = "gfx/menu_back.png", POPUP = "gfx/shop/not_enough.png", TOTAL = "gfx/toplam_elmas.png";

	/**
	 * -1 clears any category selected earlier. The total is committed before start, so the screen
	 * shows this value. The 2 s wait lets the scene settle before it is printed.
	 */
	private String open(int diamonds) throws Exception {
		LevelContainer.setMainLevelItemClick(-1);
		game().edit().putInt("TOTAL_NUMBER_OF_DIAMONDS", diamonds).commit();
		return run(START, "wait 2");
	}

	/**
	 * Taps the first visible arrow in tree order once per page; the 1 s wait lets the page change
	 * finish before the scene is printed.
	 */
	private String turn(int pages) throws Exception {
		for (int k = 0; k < pages; k++) tap(ARROW, 0);
		return run("wait 1");
	}

	/**
	 * Bullets are found in tree order, one per page, and show tile 1 for the current page and 0
	 * for the others, as the first test checks.
	 */
	private int bullet(int page) {
		return ((TiledSprite) sprites("gfx/bullets.png").get(page)).getCurrentTileIndex();
	}

	@Test
	public void arrowsTurnThePagesTheBulletsFollowAndTheTotalShows() throws Exception {
		// "42" is the printed total text.
		assertTrue(open(42).contains("\"42\""));
		assertTrue(turn(1).contains("ButtonSprite at 45,50 size 378x378 " + LOCK + "1.png"));
		assertEquals(0, bullet(0));
		assertEquals(1, bullet(1));
		// Arrow index 1 returns to the first page, whose bullet then shows tile 1.
		tap(ARROW, 1);
		assertTrue(run("wait 1").contains("ButtonSprite at 45,50 size 378x378 gfx/level_select/main_level/unlocks/0.png"));
		assertEquals(1, bullet(0));
	}

	@Test
	public void anOwnedCategoryOpensItsLevelList() throws Exception {
		open(0);
		String out = tap("gfx/level_select/main_level/unlocks/0.png");
		assertTrue(out, out.contains("started: " + PKG + "SubMenuCategoriesSelectedActivity") && out.contains("finished: " + PKG + "MainMenuCategoriesSelectedActivity"));
		assertTrue(out.contains("gfx/level_select/sub_level/unlocks/0.png"));
		assertEquals(0, LevelContainer.getMainLevelItemClick());
	}

	@Test
	public void aLockedCategoryIsBoughtWhenTheTotalReachesItsPriceAndStaysOwned() throws Exception {
		// 73 diamonds buys category 1 and leaves 0. MAIN_MENU then marks categories 0 and 1 owned
		// as "1,1,0,0,", with a comma after each entry. Reopening shows category 1 unlocked.
		open(73);
		turn(1);
		assertTrue(tap(LOCK + "1.png").contains("started: " + PKG + "SubMenuCategoriesSelectedActivity"));
		assertEquals(1, LevelContainer.getMainLevelItemClick());
		assertEquals(0, game().getInt("TOTAL_NUMBER_OF_DIAMONDS", -1));
		assertEquals("1,1,0,0,", game().getString("MAIN_MENU", null));
		assertEquals("Level Unlocked", ShadowToast.getTextOfLatestToast());
		assertTrue(run(START).contains("gfx/level_select/main_level/unlocks/1.png"));
	}

	@Test
	public void aLockedCategoryBeyondTheTotalOpensThePopupAndGreenIsComingSoon() throws Exception {
		// 218 does not cover category 2: the popup opens, nothing starts, the total is unchanged
		// and the printed HUD and views sections are empty.
		open(218);
		turn(2);
		String out = tap(LOCK + "2.png");
		assertTrue(out.contains(POPUP) && out.endsWith("hud:\nviews:\n") && !out.contains("started:"));
		assertEquals(218, game().getInt("TOTAL_NUMBER_OF_DIAMONDS", -1));
		tap("gfx/shop/exit.png");
		// With 365 stored, category 3 gives the COMING SOON toast instead of a purchase, and
		// neither the total nor MAIN_MENU is written.
		game().edit().putInt("TOTAL_NUMBER_OF_DIAMONDS", 365).commit();
		turn(1);
		out = tap(LOCK + "3.png");
		assertFalse(out.contains(POPUP) || out.contains("started:"));
		assertEquals("COMING SOON", ShadowToast.getTextOfLatestToast());
		assertEquals(365, game().getInt("TOTAL_NUMBER_OF_DIAMONDS", -1));
		assertNull(game().getString("MAIN_MENU", null));
	}

	@Test
	public void homeAndBackReturnToTheMainMenu() throws Exception {
		open(0);
		// The trailing newline keeps MainMenuCategoriesSelectedActivity from matching, so only
		// MainMenu itself passes.
		assertTrue(tap("gfx/buttons/back.png").contains("started: " + PKG + "MainMenu\n"));
		run(START);
		String out = run("back");
		assertTrue(out, out.contains("started: " + PKG + "MainMenu\n") && out.contains("finished: " + PKG + "MainMenuCategoriesSelectedActivity"));
	}

	@Test
	public void thePopupClosesOnExitAndBuyMoreOpensTheShopOutsideAGame() throws Exception {
		open(0);
		// Tapping the total opens the not-enough popup even with 0 diamonds; exit closes it
		// without starting anything.
		assertTrue(tap(TOTAL).contains(POPUP));
		String out = tap("gfx/shop/exit.png");
		assertFalse(out.contains(POPUP) || out.contains("started:"));
		assertTrue(out.contains(TOTAL));
		tap(TOTAL);
		out = tap("gfx/shop/buy_more.png");
		// From the categories screen the shop gets is_gaming=false, and this screen is not
		// finished.
		assertTrue(out, out.contains("started: " + PKG + "BuyDiamondActivity Bundle[{is_gaming=false}]") && !out.contains("finished:"));
	}

	@Test
	public void collectMoreShowsTheMiniTutorialAtMostThreeTimes() throws Exception {
		// Starting the count at 2 makes the next collect-more tap the third and last tutorial
		// view. The later tap, at count 3, shows neither the tutorial nor the popup and leaves the
		// count at 3.
		game().edit().putInt("preference_mini_tutorial_preview_count", 2).commit();
		open(0);
		tap(TOTAL);
		assertTrue(tap("gfx/shop/collect_more.png").contains("gfx/miniTutorial/tutorial.jpg"));
		assertEquals(3, game().getInt("preference_mini_tutorial_preview_count", 0));
		String out = tap("gfx/shop/exit.png");
		assertFalse(out.contains("tutorial.jpg"));
		assertTrue(out.contains(TOTAL));
		tap(TOTAL);
		out = tap("gfx/shop/collect_more.png");
		assertFalse(out, out.contains("tutorial.jpg") || out.contains(POPUP));
		assertEquals(3, game().getInt("preference_mini_tutorial_preview_count", 0));
	}
}
