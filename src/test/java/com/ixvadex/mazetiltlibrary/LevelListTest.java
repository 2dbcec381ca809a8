/*
 * Tests one colour's level list. Stored rows decide which level tiles show an unlock or a lock
 * sprite and which counts are printed. Tapping an open level starts the game with LevelContainer
 * set. A locked level is bought when the total covers its price, otherwise the popup opens. Back,
 * as a sprite or a key, returns to the categories.
 */
package com.ixvadex.mazetiltlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ixvadex.AppTest;

public class LevelListTest extends AppTest {
	static final String PKG = "com.ixvadex.mazetiltlibrary.", LEVELS = "gfx/level_select/sub_level/", POPUP = "gfx/shop/not_enough.png";
	static final String LOCKED = "-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,";

	/**
	 * Level 0 and background -1 are set first, so the values read after a tap show what the list
	 * itself wrote; the total is stored before starting.
	 */
	private String open(int colour, int diamonds) throws Exception {
		LevelContainer.setMainLevelItemClick(colour);
		LevelContainer.setCurrent(0);
		LevelContainer.setBackground(-1);
		game().edit().putInt("TOTAL_NUMBER_OF_DIAMONDS", diamonds).commit();
		return run("start " + PKG + "SubMenuCategoriesSelectedActivity", "wait 1");
	}

	@Test
	public void openLevelsShowTheirDiamondsLockedOnesTheirPriceAndAnOpenOneStartsTheGame() throws Exception {
		// Yellow levels 1 and 2 are open, with values 3 and 0, and the other 13 are locked; level
		// 1's best count is 13.
		game().edit().putString("SUB_LEVEL_YELLOW", "3,0," + LOCKED).putString("SUB_LEVEL_DIAMOND_YELLOW", "13,0,0,0,0,0,0,0,0,0,0,0,0,0,0,").commit();
		String out = open(1, 0);
		assertTrue(out, out.contains("\"4/10\"") && out.contains("\"0/12\"") && !out.contains("\"0/15\"") && out.contains("\"30\"") && !out.contains("\"24\""));
		// Two open tiles and thirteen locks make up the 15 levels.
		assertEquals(2, sprites(LEVELS + "unlocks/1.png").size());
		assertEquals(13, sprites(LEVELS + "locks/1.png").size());
		// The second open tile is level 2, so current becomes 1 and background 1, the yellow
		// index.
		out = tap(LEVELS + "unlocks/1.png", 1);
		assertTrue(out, out.contains("started: " + PKG + "MazeTiltMainActivity"));
		assertEquals(1, LevelContainer.getCurrent());
		assertEquals(1, LevelContainer.getBackground());
	}

	@Test
	public void aLockedLevelIsBoughtWithEnoughDiamondsAndStarts() throws Exception {
		// 8 diamonds exactly buys blue level 2: the total drops to 0, its entry becomes 0 and
		// LEVEL_BUY_BLUE marks levels 1 and 2.
		open(0, 8);
		assertTrue(tap(LEVELS + "locks/0.png").contains("started: " + PKG + "MazeTiltMainActivity"));
		assertEquals(1, LevelContainer.getCurrent());
		assertEquals(0, game().getInt("TOTAL_NUMBER_OF_DIAMONDS", -1));
		assertEquals("0,0," + LOCKED, game().getString("SUB_LEVEL_BLUE", null));
		assertEquals("1,1,0,0,0,0,0,0,0,0,0,0,0,0,0,", game().getString("LEVEL_BUY_BLUE", null));
	}

	@Test
	public void aLockedLevelBeyondTheTotalOpensThePopupUntilExit() throws Exception {
		// 39 does not cover the first locked pink level: the popup opens, nothing starts, and no
		// SUB_LEVEL_PINK row is written.
		open(2, 39);
		String out = tap(LEVELS + "locks/2.png");
		assertTrue(out, out.contains(POPUP) && out.endsWith("hud:\nviews:\n") && !out.contains("started:"));
		assertEquals(39, game().getInt("TOTAL_NUMBER_OF_DIAMONDS", -1));
		assertNull(game().getString("SUB_LEVEL_PINK", null));
		// Exit closes the popup and shows the total display with 39 again.
		out = tap("gfx/shop/exit.png");
		assertFalse(out.contains(POPUP));
		assertTrue(out.contains("gfx/toplam_elmas.png") && out.contains("\"39\""));
	}

	@Test
	public void backReturnsToTheCategories() throws Exception {
		open(0, 0);
		// The back sprite and the back key both start the categories screen; the key also finishes
		// the list.
		assertTrue(tap("gfx/buttons/back.png").contains("started: " + PKG + "MainMenuCategoriesSelectedActivity"));
		open(0, 0);
		String out = run("back");
		assertTrue(out, out.contains("started: " + PKG + "MainMenuCategoriesSelectedActivity") && out.contains("finished: " + PKG + "SubMenuCategoriesSelectedActivity"));
	}
}
