/*
 * Drives the diamond shop through the device: it starts activities, clicks buttons and presses
 * back. Before each test, IabHelper's static inventory is replaced to control what the store
 * reports as owned. Results are read from two preference files, the log and toasts. The tests
 * cover unpaid purchases, crediting of an owned diamond pack and remove-ads, a purchase that loses
 * its flag, banner ads in a paused level, and the stored current user.
 */
package com.ixvadex.mazetiltlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.ixvadex.AppTest;
import com.ixvadex.alarmclock.util.IabHelper;
import com.ixvadex.alarmclock.util.Inventory;
import com.ixvadex.alarmclock.util.Purchase;

public class BuyDiamondTest extends AppTest {
	private static final String[] SKU = Constants.getSkuArray();
	private static final String SHOP = "start com.ixvadex.mazetiltlibrary.BuyDiamondActivity";

	@Before
	public void emptyStore() {
		// The inventory is static and shared, so it is reset here to keep purchases owned in one
		// test out of the next; the selected category goes back to 0.
		IabHelper.inventory = new Inventory();
		LevelContainer.setMainLevelItemClick(0);
	}

	/** An inventory, written here, that owns the given purchases. */
	private static void own(final Purchase... owned) {
		// Only getPurchase is overridden, so an id not among the given purchases gets null.
		IabHelper.inventory = new Inventory() {
			@Override
			public Purchase getPurchase(String sku) {
				for (Purchase p : owned) if (p.getSku().equals(sku)) return p;
				return null;
			}
		};
	}

	private static SharedPreferences market() {
		return prefs("market_library_shared_pref_name");
	}

	private static int diamonds() {
		return game().getInt("TOTAL_NUMBER_OF_DIAMONDS", 0);
	}

	private static boolean logged(String what) {
		for (ShadowLog.LogItem l : ShadowLog.getLogs()) if (l.msg.contains(what)) return true;
		return false;
	}

	/**
	 * Starts blue level 1 outside alarm mode and waits 5 s. Back then brings up the pause screen.
	 * The method returns everything printed.
	 */
	private String pausedLevel() throws Exception {
		LevelContainer.setBackground(0);
		LevelContainer.setCurrent(0);
		LevelContainer.setFromDigitalAlarmClock(false);
		return run("start com.ixvadex.mazetiltlibrary.MazeTiltMainActivity", "wait 5", "back");
	}

	@Test
	public void tapsStartPurchasesThatEndUnpaidAndBackFromALevelReturnsToTheLevelList() throws Exception {
		// Both purchases end with Billing unavailable, so no toast, market flag or diamonds
		// follow, and back with is_gaming=true starts the level list.
		run(SHOP + " is_gaming=true", "click toggleButtonbuy100Diamond", "click toggleButtonremoveAds");
		assertTrue(logged("Error purchasing: IabResult: Billing unavailable"));
		assertNull(ShadowToast.getLatestToast());
		assertTrue(market().getAll().isEmpty());
		assertEquals(0, diamonds());
		String back = run("back");
		assertTrue(back, back.contains("started: com.ixvadex.mazetiltlibrary.SubMenuCategoriesSelectedActivity") && back.contains("finished: com.ixvadex.mazetiltlibrary.BuyDiamondActivity"));
	}

	@Test
	public void ownedItemsAreCreditedOnceAndTheirButtonsDisabled() throws Exception {
		own(new Purchase(SKU[1], 0), new Purchase(SKU[4], 0));
		String shop = run(SHOP);
		assertTrue(shop, shop.contains("#toggleButtonbuy250Diamond \"250 Diamonds\" disabled") && shop.contains("#toggleButtonremoveAds \"Remove ads\" disabled"));
		assertFalse(shop, shop.contains("100 Diamonds\" disabled"));
		// Without is_gaming, back only finishes the shop and starts nothing.
		String back = run("back");
		assertTrue(back, back.contains("finished: com.ixvadex.mazetiltlibrary.BuyDiamondActivity") && !back.contains("started:"));
		// Opening the shop a second time must not credit the owned pack again, so the total still
		// reads 275.
		run(SHOP);
		assertEquals(275, diamonds());
		assertTrue(market().getBoolean(SKU[1], false) && market().getBoolean(SKU[4], false));
	}

	@Test
	public void aRevokedItemLosesItsFlag() throws Exception {
		// The flag is stored before the shop opens, so its absence afterwards shows the shop
		// cleared it for a purchase built with 1 as second argument.
		market().edit().putBoolean(SKU[2], true).commit();
		own(new Purchase(SKU[2], 1));
		run(SHOP);
		assertFalse(market().getBoolean(SKU[2], true));
	}

	@Test
	public void bannersFindNoAdButAPausedLevelShowsTheBannerWhoseCloseButtonOpensTheShop() throws Exception {
		// The categories screen shows no ad close button; a paused level shows one after its ad
		// request fails.
		assertFalse(run("start com.ixvadex.mazetiltlibrary.MainMenuCategoriesSelectedActivity").contains("#imageButtonAdsExit"));
		String pause = pausedLevel();
		assertTrue(pause, logged("MazeTiltMainActivity onFailedToReceiveAd") && pause.contains("#imageButtonAdsExit"));
		String shop = run("click imageButtonAdsExit");
		assertTrue(shop, shop.contains("started: com.ixvadex.mazetiltlibrary.BuyDiamondActivity Bundle[{is_gaming=false}]"));
		assertTrue(run("back").contains("screen: com.ixvadex.mazetiltlibrary.MazeTiltMainActivity"));
	}

	@Test
	public void removedAdsAreNeitherLoadedNorShown() throws Exception {
		// A stored remove-ads flag stops the ad request as well as the banner, so no failure is
		// logged either.
		market().edit().putBoolean(SKU[4], true).commit();
		String pause = pausedLevel();
		assertFalse(pause, logged("onFailedToReceiveAd") || pause.contains("#imageButtonAdsExit"));
	}

	@Test
	public void currentUserIsDefaultUntilOneIsSaved() throws Exception {
		// Before setCurrentUser the shop reports defaultuser; setting a user writes it under
		// currentUser in the market preferences.
		run(SHOP);
		BuyDiamondActivity shop = (BuyDiamondActivity) device.top();
		assertEquals("defaultuser", shop.getCurrentUser());
		shop.setCurrentUser("ann");
		assertEquals("ann", market().getString("currentUser", null));
		assertEquals("ann", shop.getCurrentUser());
	}
}
