// Stand-in (stubs/) for Play billing's IabHelper: no store; setup and the inventory query succeed, every purchase flow fails, so it always answers unpaid.
package com.ixvadex.alarmclock.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	/** What queryInventoryAsync reports; owns nothing unless test code replaces it. */
	public static Inventory inventory = new Inventory();

	private boolean setupDone;
	private boolean asyncInProgress;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		setupDone = true;
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		checkSetupDone();
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
	}

	/** Fails with "billing unavailable" and a null Purchase, leaving the async flag set (flagEndAsync clears it). */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		checkSetupDone();
		if (asyncInProgress) {
			throw new IllegalStateException("Can't start purchase of " + sku + " because another async operation is in progress.");
		}
		asyncInProgress = true;
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing unavailable."), null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void flagEndAsync() {
		asyncInProgress = false;
	}

	public void dispose() {
		setupDone = false;
	}

	private void checkSetupDone() {
		if (!setupDone) {
			throw new IllegalStateException("IAB helper is not set up.");
		}
	}
}
