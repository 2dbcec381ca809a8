/*
 * Base activity that builds an IabHelper from AppProperties.BASE_64_KEY in onCreate and starts its
 * asynchronous setup, with this activity as the listener. The setup result goes to the abstract
 * hooks dealWithIabSetupSuccess or dealWithIabSetupFailure. Subclasses start a purchase through
 * purchaseItem. The purchase screen's result comes back through onActivityResult and is handed to
 * the helper, which then calls onIabPurchaseFinished to route the outcome to the overridable
 * success or failure hook. The helper is disposed and set to null in onDestroy.
 */
package com.ixvadex.marketlibrary.billing;

import static com.ixvadex.marketlibrary.ConstantsMarketLibrary.LOG_TAG;

import android.content.Intent;
import android.os.Bundle;

import com.ixvadex.alarmclock.util.IabHelper;
import com.ixvadex.alarmclock.util.IabHelper.OnIabPurchaseFinishedListener;
import com.ixvadex.alarmclock.util.IabHelper.OnIabSetupFinishedListener;
import com.ixvadex.alarmclock.util.IabResult;
import com.ixvadex.alarmclock.util.Purchase;
import com.ixvadex.mobilerisecommonlibrary.Log;

public abstract class PurchaseActivity extends BlundellActivity implements OnIabSetupFinishedListener,
		OnIabPurchaseFinishedListener {
	
	/**
	 * Set in onCreate and set to null after disposal in onDestroy, so subclasses should check it
	 * for null before use.
	 */
	protected IabHelper billingHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(LOG_TAG, "(In-App Payment) PurchaseActivity onCreate()");
		super.onCreate(savedInstanceState);
		// The activity result is cancelled by default, so leaving before anything else sets a
		// result reports cancellation to the caller.
		super.setResult(RESULT_CANCELED);

		billingHelper = new IabHelper(this, AppProperties.BASE_64_KEY);
		// Setup runs asynchronously; a purchase should only be launched after onIabSetupFinished
		// has reported success.
		billingHelper.startSetup(this);
	}

	@Override
	public void onIabSetupFinished(IabResult result) {
		Log.d(LOG_TAG, "(In-App Payment) PurchaseActivity onIabSetupFinished()");
		if (result.isSuccess()) {
			Log.d(LOG_TAG, "PurchaseActivity onIabSetupFinished() In-app Billing set up" + result);
			dealWithIabSetupSuccess();
		} else {
			Log.d(LOG_TAG, "PurchaseActivity onIabSetupFinished() Problem setting up In-app Billing: " + result);
			dealWithIabSetupFailure();
		}
	}

	protected void purchaseItem(String sku) {
		Log.d(LOG_TAG, "(In-App Payment) PurchaseActivity purchaseItem()");
		// 123 is the request code for the purchase flow; the same code comes back through
		// onActivityResult, which passes it to the helper.
		billingHelper.launchPurchaseFlow(this, sku, 123, this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(LOG_TAG, "(In-App Payment) PurchaseActivity onActivityResult()");
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the result lets the helper finish the purchase flow and call
		// onIabPurchaseFinished; if this call were removed, purchase results would never reach the
		// hooks.
		billingHelper.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase info) {
		Log.d(LOG_TAG, "(In-App Payment) PurchaseActivity onIabPurchaseFinished()");
		// The failure branch is checked first; every other result goes to the success hook
		// together with the Purchase.
		if (result.isFailure()) {
			// Handle error
			dealWithPurchaseFailed(result);

		} else {
			dealWithPurchaseSuccess(result, info);

		}
	}

	protected void dealWithPurchaseFailed(IabResult result) {
		Log.d(LOG_TAG, "(In-App Payment) PurchaseActivity dealWithPurchaseFailed()");
		Log.d(LOG_TAG, "PurchaseActivity dealWithPurchaseFailed() Error purchasing: " + result);
	}

	protected void dealWithPurchaseSuccess(IabResult result, Purchase info) {
		Log.d(LOG_TAG, "(In-App Payment) PurchaseActivity dealWithPurchaseSuccess()");
		Log.d(LOG_TAG, "PurchaseActivity dealWithPurchaseSuccess() Item purchased: " + result);
	}

	abstract protected void dealWithIabSetupSuccess();
	
	abstract protected void dealWithIabSetupFailure();
  
    @Override
    protected void onDestroy()
    {
    	Log.d(LOG_TAG, "(In-App Payment) PurchaseActivity onDestroy()");
        // The helper is released before the superclass teardown.
        disposeBillingHelper();
        super.onDestroy();
    }

	private void disposeBillingHelper() {
		Log.d(LOG_TAG, "(In-App Payment) PurchaseActivity disposeBillingHelper()");
		if (billingHelper != null) {
			billingHelper.dispose();
		}
		// Setting the field to null lets later code tell that the helper has been disposed.
		billingHelper = null;
	}

}
