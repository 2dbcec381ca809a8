/*
 * Tests the coupon-sharing screen against an in-memory coupon server that is started before each
 * test and stopped after it, with its URL passed in a system property. A friend's coupon is posted
 * straight to the server as if it came from another phone. The checks read the printed screen, the
 * SHARE_COUPON preferences and the static credit counters.
 */
package com.ixvadex.mobilerisecommonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ixvadex.AppTest;

import servers.CouponServer;
import servers.ListServer;

public class ShareCouponActivityTest extends AppTest {
	/**
	 * The harness turns 5 into an integer extra and the account name into a string extra.
	 */
	private static final String START = "start " + ShareCouponActivity.class.getName() + " couponShareRate=5 accountName=me@mail.example";
	private final Context app = RuntimeEnvironment.getApplication();
	private Coupon friend = new Coupon();

	@Before
	public void startServer() throws Exception {
		// Each test gets a fresh server, and stopServer forgets every coupon afterwards.
		System.setProperty("sharecoupon.url", CouponServer.start() + CouponServer.PATH);
	}

	@After
	public void stopServer() {
		CouponServer.stop();
	}

	/** The friend's phone registers its coupon, entering the code given. */
	private void friendRegisters(String code) throws Exception {
		friend.setAccountName("friend@mail.example");
		friend.setCodeEntered(code);
		String r = new HelperFile().postJsonAndFetchResponseString(System.getProperty("sharecoupon.url"), HelperFile.objectToJsonString(friend));
		// The answer is "success", then the coupon JSON, then "couponEND". substring(7) drops the
		// seven letters of "success", which leaves the stored coupon with its id.
		friend = (Coupon) HelperFile.jSonToObject(r.substring(7, r.indexOf("couponEND")), Coupon.class);
	}

	private static String code(String screen) {
		// Takes the word characters quoted after the code view's id on the printed screen, and
		// fails if there are none.
		Matcher m = Pattern.compile("#textViewPersonalCouponCode \"(\\w+)\"").matcher(screen);
		assertTrue(screen, m.find());
		return m.group(1);
	}

	private String send(String code) throws Exception {
		run("type editTextEnterCode " + code);
		return run("click buttonEnterCodeConfirm");
	}

	@Test
	public void registersSharesAndTakesAFriendsCode() throws Exception {
		// Registering with no code gives the friend an id that this device can enter.
		friendRegisters(null);
		String screen = run(START);
		String code = code(screen);
		assertTrue(screen, screen.contains("\"0 gold coins\""));
		screen = run("click buttonShareCoupon");
		assertTrue(screen, screen.contains("act=android.intent.action.SEND typ=text/plain") && screen.contains("android.intent.extra.TEXT=" + code + "}"));
		// Entering the friend's id is accepted. The entry row is hidden and the coins go from 0 to
		// 5 at a share rate of 5.
		screen = send(friend.getCouponId());
		assertFalse(screen, screen.contains("editTextEnterCode"));
		assertTrue(screen, screen.contains("\"5 gold coins\""));
		// The action bar's home item finishes the activity, and the zero wait lets the harness
		// report it.
		shadowOf(device.top()).clickMenuItem(android.R.id.home);
		assertTrue(run("wait 0").contains("finished: " + ShareCouponActivity.class.getName()));
		// Once the friend enters this device's code, a restart shows the same code with 10 coins
		// and the accepted message.
		friendRegisters(code);
		screen = run(START);
		assertEquals(code, code(screen));
		assertTrue(screen, screen.contains("\"10 gold coins\"") && screen.contains("\"Friend's code accepted\"") && !screen.contains("editTextEnterCode"));
	}

	@Test
	public void aShortOrOwnCodeShakesUnsentAndAnUnknownOneKeepsTheRow() throws Exception {
		String code = code(run(START));
		// A two-letter code, the device's own code and its own account name are each refused, and
		// none of them is stored.
		for (String own : new String[] { "ab", code, "me@mail.example" }) send(own);
		// Three animations, one shake for each refused code.
		assertEquals(3, shadowOf((View) device.top().findViewById(R.id.editTextEnterCode)).getAnimations().size());
		assertFalse(prefs("SHARE_COUPON").getString("coupon", ""), prefs("SHARE_COUPON").getString("coupon", "").contains("codeEntered"));
		// An unknown code is saved in the coupon but not accepted, so the entry row stays on
		// screen.
		assertTrue(send("nobody").contains("editTextEnterCode"));
		assertTrue(prefs("SHARE_COUPON").getString("coupon", "").contains("\"codeEntered\":\"nobody\""));
	}

	@Test
	public void creditCountsAnAcceptedCodeOnceAndIsPaidOnceAcrossRegistrations() throws Exception {
		friendRegisters(null);
		String code = code(run(START));
		send(friend.getCouponId());
		// One accepted code counts as one gain. Consuming it returns 1 the first time and 0 the
		// second.
		assertEquals(1, ShareCouponActivity.getGainedTotal(app));
		assertEquals(1, ShareCouponActivity.getCreditAndConsume(app));
		assertEquals(0, ShareCouponActivity.getCreditAndConsume(app));
		// The friend's use of this code adds one credit on the next start, and a further start
		// adds none, so each gain is paid once.
		friendRegisters(code);
		run(START);
		assertEquals(1, ShareCouponActivity.getCreditAndConsume(app));
		run(START);
		assertEquals(0, ShareCouponActivity.getCreditAndConsume(app));
	}

	@Test
	public void anAnswerWithoutTheMarkersOnlyEndsTheLoading() throws Exception {
		// This server's answer has neither "success" nor "couponEND". Loading ends with an empty
		// code shown, and no coupon is saved.
		System.setProperty("sharecoupon.url", ListServer.start() + "/list");
		String screen = run(START);
		assertTrue(screen, screen.contains("#linearLayoutAfterLoadingComplete") && screen.contains("#textViewPersonalCouponCode \"\""));
		assertEquals("", prefs("SHARE_COUPON").getString("coupon", ""));
	}
}
