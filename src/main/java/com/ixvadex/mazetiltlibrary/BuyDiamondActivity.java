/*
 * Screen offering four diamond packs and a remove-ads item, each tied to a toggle button through
 * its index 0 to 4 in Constants.getSkuArray(). Ownership of each SKU is stored as a boolean under
 * the SKU name in the per-user preferences, and buttons for SKUs already marked true are made
 * unclickable. After billing setup succeeds, the inventory is queried and each owned SKU is passed
 * to processPurchases, as is every new purchase from dealWithPurchaseSuccess. processPurchases
 * sends state 0 to purchaseSuccessful, which sets the flag and credits diamonds once, and state 1
 * to purchaseRevoked, which clears the flag, debits diamonds and recomputes the total from the
 * remaining flags. Button changes run on the UI thread.
 */
package com.ixvadex.mazetiltlibrary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ixvadex.alarmclock.util.IabHelper;
import com.ixvadex.alarmclock.util.IabResult;
import com.ixvadex.alarmclock.util.Inventory;
import com.ixvadex.alarmclock.util.Purchase;
import com.ixvadex.billing.IxvadexBillingAbstractActivity;

public class BuyDiamondActivity extends IxvadexBillingAbstractActivity {
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor sharedPreferencesEditor;

	/**
	 * Read from the "is_gaming" intent extra; when true, back navigation goes to the category
	 * submenu instead of the default back behaviour.
	 */
	private boolean is_gaming = false;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// A window feature must be requested before setContentView, so this order is required.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.buy_diamond_activity);
		sharedPreferences = getApplicationContext().getSharedPreferences("shareAppRise_preferences",
				Context.MODE_PRIVATE);
		sharedPreferencesEditor = sharedPreferences.edit();

		manageBuyGoldButtonBySKU(Constants.getSkuArray()[0]);
		manageBuyGoldButtonBySKU(Constants.getSkuArray()[1]);
		manageBuyGoldButtonBySKU(Constants.getSkuArray()[2]);
		manageBuyGoldButtonBySKU(Constants.getSkuArray()[3]);

		// The remove-ads SKU at index 4 has its own method because manageBuyGoldButtonBySKU
		// returns early for it.
		manageRemoveAdsButtonBySKU(Constants.getSkuArray()[4]);

		if (getIntent() != null && getIntent().getExtras() != null) {
			is_gaming = getIntent().getExtras().getBoolean("is_gaming");
		}

		// The superclass onCreate runs only after the layout is set and the buttons are wired.
		super.onCreate(savedInstanceState);
	}

	private void manageBuyGoldButtonBySKU(String sku) {

		if (sku.equals(Constants.getSkuArray()[4])) {
			return;
		}
		// The SKU here must be one of indices 0 to 3; for any other string the lookup returns null
		// and the next call would fail.
		ToggleButton toggleButtonForBuy = getToggleButtonBySku(sku);
		final String sku1 = sku;

		boolean isPurchased = getSharedPreferencesForCurrentUser().getBoolean(sku, false);
		toggleButtonForBuy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.d("MazeTilt", sku1 + " button clicked");
				onPurchaseItemClick(sku1);
			}
		});

		// An owned item keeps its listener but stops taking clicks.
		if (isPurchased) {
			Log.d("MazeTilt", sku1 + " true..............");
			toggleButtonForBuy.setClickable(false);
		}
	}

	private void manageRemoveAdsButtonBySKU(String sku) {
		ToggleButton toggleButtonremoveAds = (ToggleButton) findViewById(R.id.toggleButtonremoveAds);
		boolean isPurchased = getSharedPreferencesForCurrentUser().getBoolean(sku, false);
		final String sku1 = sku;
		toggleButtonremoveAds.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.d("MazeTilt", sku1 + " button clicked");
				onPurchaseItemClick(sku1);
			}
		});
		if (isPurchased) {
			Log.d("MazeTilt", sku1 + " true..............");
			toggleButtonremoveAds.setClickable(false);
		}
	}

	private ToggleButton getToggleButtonBySku(String sku) {
		ToggleButton toggleButtonForBuy = null;
		if (sku.equals(Constants.getSkuArray()[0])) {
			toggleButtonForBuy = (ToggleButton) findViewById(R.id.toggleButtonbuy100Diamond);
		} else if (sku.equals(Constants.getSkuArray()[1])) {
			toggleButtonForBuy = (ToggleButton) findViewById(R.id.toggleButtonbuy250Diamond);
		} else if (sku.equals(Constants.getSkuArray()[2])) {
			toggleButtonForBuy = (ToggleButton) findViewById(R.id.toggleButtonbuy500Diamond);
		} else if (sku.equals(Constants.getSkuArray()[3])) {
			toggleButtonForBuy = (ToggleButton) findViewById(R.id.toggleButtonbuy1000Diamond);
		} else if (sku.equals(Constants.getSkuArray()[4])) {
			toggleButtonForBuy = (ToggleButton) findViewById(R.id.toggleButtonremoveAds);
		} else {
			toggleButtonForBuy = null;
		}
		return toggleButtonForBuy;
	}

	/**
	 * Any exception thrown while starting the purchase is caught and shown as a short toast rather
	 * than ending the activity.
	 */
	public void onPurchaseItemClick(String sku) {
		Log.d("MazeTilt", "BuyDiamondActivity onPurchaseItemClick()");
		try {
			purchaseItem(sku);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), " Problem with Purchasing", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	@Override
	public void purchaseFailed(String sku) {
		Log.d("MazeTilt", "BuyDiamondActivity purchaseFailed");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(BuyDiamondActivity.this, "process cancelled by user", Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	synchronized public void purchaseSuccessful(String sku) {
		Log.d("MazeTilt", "BuyDiamondActivity purchaseSuccessful");
		boolean isItemPurchased = getSharedPreferencesForCurrentUser().getBoolean(sku, false);
		// Inventory is re-queried after every setup, so an owned SKU reaches this method many
		// times; the flag makes sure diamonds are credited only the first time. For example, the
		// second SKU adds 250 once, and later calls only log.
		if (isItemPurchased) {
			Log.d("MazeTilt", "isItemPurchased true sku=" + sku);
		} else {
			// This is the first time this client is registering a purchase
			// Mark that this product was purchased
			SharedPreferences.Editor editor = getSharedPreferencesEditorForCurrentUser();
			editor.putBoolean(sku, true);
			// commit writes the flag synchronously before the diamonds are credited.
			editor.commit();
			Helper helper = new Helper(getApplicationContext());
			helper.increaseDiamondQuantity(getDiamondAmountBySku(sku));
		}
		final ToggleButton toggleButtonForBuy = getToggleButtonBySku(sku);
		final String sku2 = sku;
		// This can be called from billing callbacks, so button changes are posted to the UI
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (toggleButtonForBuy != null) {
					toggleButtonForBuy.setClickable(false);
					toggleButtonForBuy.setEnabled(false);
				}
				refreshBuyButtons(sku2, true);
			}
		});
	}

	@Override
	synchronized public void purchaseRevoked(final String sku) {
		Log.d("MazeTilt", "BuyDiamondActivity purchaseRevoked");
		boolean isItemPurchased = getSharedPreferencesForCurrentUser().getBoolean(sku, false);
		// If the flag is already false, there is nothing to debit, so only the button and total
		// refresh below run.
		if (!isItemPurchased) {
			Log.d("MazeTilt", "isItemPurchased false sku=" + sku);
		} else {
			// This is the first time this client is registering a revoke
			// Mark that this product was revoked
			SharedPreferences.Editor editor = getSharedPreferencesEditorForCurrentUser();
			editor.putBoolean(sku, false);
			editor.commit();
			Helper helper = new Helper(getApplicationContext());
			helper.decreaseDiamondQuantity(getDiamondAmountBySku(sku));
		}

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("MazeTilt", "purchaseRevoked runOnUiThread sku=" + sku);
				ToggleButton toggleButtonForBuy = getToggleButtonBySku(sku);
				if (toggleButtonForBuy != null) {
					toggleButtonForBuy.setClickable(true);
				}

				// recalculate total number of diamonds .. based on received revokes
				boolean isPurchasedSku1 = getSharedPreferencesForCurrentUser().getBoolean(
						Constants.getSkuArray()[0], false);
				boolean isPurchasedSku2 = getSharedPreferencesForCurrentUser().getBoolean(
						Constants.getSkuArray()[1], false);
				boolean isPurchasedSku3 = getSharedPreferencesForCurrentUser().getBoolean(
						Constants.getSkuArray()[2], false);
				boolean isPurchasedSku4 = getSharedPreferencesForCurrentUser().getBoolean(
						Constants.getSkuArray()[3], false);
				boolean isPurchasedSku5 = getSharedPreferencesForCurrentUser().getBoolean(
						Constants.getSkuArray()[4], false);

				// The total is rebuilt from the flags and overwrites the stored total, replacing
				// the value left by the decrease above. For example, with only indices 0 and 4
				// flagged, the total becomes 100 + 25 = 125.
				int totalDiamond = 0;
				if (isPurchasedSku1) {
					totalDiamond += getDiamondAmountBySku(Constants.getSkuArray()[0]);
				}
				if (isPurchasedSku2) {
					totalDiamond += getDiamondAmountBySku(Constants.getSkuArray()[1]);
				}
				if (isPurchasedSku3) {
					totalDiamond += getDiamondAmountBySku(Constants.getSkuArray()[2]);
				}
				if (isPurchasedSku4) {
					totalDiamond += getDiamondAmountBySku(Constants.getSkuArray()[3]);
				}
				if (isPurchasedSku5) {
					totalDiamond += getDiamondAmountBySku(Constants.getSkuArray()[4]);
				}
				Helper helper = new Helper(getApplicationContext());
				helper.setTotalNumberOfDiamondsToPreference(totalDiamond);
			}
		});
	}

	/**
	 * The SKU must map to a button, or the null result would fail here. In the branch for an
	 * unowned item, every diamond SKU gets the same buy_button_100_toggle background.
	 */
	private void refreshBuyButtons(String sku, boolean isItemPurchased) {
		ToggleButton toggleButtonToBuy = getToggleButtonBySku(sku);
		if (isItemPurchased) {
			if (sku.equals(Constants.getSkuArray()[4])) {
				toggleButtonToBuy.setBackgroundResource(R.drawable.remove_ads_purchased);
			} else {
				toggleButtonToBuy.setBackgroundResource(R.drawable.buy_diamond_purchased);
			}
		} else {
			if (sku.equals(Constants.getSkuArray()[4])) {
				toggleButtonToBuy.setBackgroundResource(R.drawable.remove_ads_toggle);
			} else {
				toggleButtonToBuy.setBackgroundResource(R.drawable.buy_button_100_toggle);
			}

		}

	}

	/**
	 * Maps SKU index 0 to 4 to 100, 250, 500, 1000 and 25 diamonds; any unknown SKU gives 0.
	 */
	public int getDiamondAmountBySku(String sku) {
		int diamondAmount = 0;

		if (sku.equals(Constants.getSkuArray()[0])) {
			diamondAmount = 100;
		} else if (sku.equals(Constants.getSkuArray()[1])) {
			diamondAmount = 250;
		} else if (sku.equals(Constants.getSkuArray()[2])) {
			diamondAmount = 500;
		} else if (sku.equals(Constants.getSkuArray()[3])) {
			diamondAmount = 1000;
		} else if (sku.equals(Constants.getSkuArray()[4])) {
			diamondAmount = 25;
		}
		return diamondAmount;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("MazeTilt", "BuyDiamondActivity onActivityResult()");
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void dealWithIabSetupSuccess() {
		Log.d("MazeTilt", "BuyDiamondActivity dealWithIabSetupSuccess");
		Log.d("MazeTilt", "BuyDiamondActivity dealWithIabSetupSuccess() ");
		if (billingHelper == null) {
			Log.e("MazeTilt", "BuyDiamondActivity billingHelper is null");
		} else {
			// The listener runs when the query completes, which is after this method returns.
			billingHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
				public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
					Log.d("MazeTilt", "BuyDiamondActivity onQueryInventoryFinished() ");
					// Only a null inventory is checked; the IabResult itself is not examined.
					if (inventory == null) {
						return;
					}

					// Covers all five SKUs, including remove-ads, and processes only those with a
					// recorded Purchase.
					for (int i = 0; i < Constants.getSkuArray().length; i++) {
						String sku = Constants.getSkuArray()[i];
						Purchase purchase = inventory.getPurchase(Constants.getSkuArray()[i]);
						if (purchase != null) {
							Log.d("MazeTilt",
									"BuyDiamondActivity purchase is not null continue to processPurchases()");
							processPurchases(purchase, sku);
						}
					}
				}
			});

		}
	}

	@Override
	protected void dealWithPurchaseSuccess(IabResult result, Purchase info) {
		Log.d("MazeTilt", "BuyDiamondActivity dealWithPurchaseSuccess()");
		super.dealWithPurchaseSuccess(result, info);

		final String sku = info.getSku();

		processPurchases(info, sku);
	}

	@Override
	protected void dealWithPurchaseFailed(IabResult result) {
		Log.d("MazeTilt", "BuyDiamondActivity dealWithPurchaseFailed()");
		super.dealWithPurchaseFailed(result);		
		// Marks the helper's asynchronous operation as ended so another purchase can be started
		// after a failure.
		billingHelper.flagEndAsync();
	}

	@Override
	protected void dealWithIabSetupFailure() {
		Log.d("MazeTilt", "BuyDiamondActivity dealWithIabSetupFailure");
	}

	public void processPurchases(Purchase purchase, String sku) {
		Log.d("MazeTilt", "Purchase state: " + purchase.getPurchaseState());

		// Purchase state 0 is treated as bought and state 1 as revoked; any other state is
		// ignored.
		if (purchase.getPurchaseState() == 0) {
			purchaseSuccessful(sku);
		}

		if (purchase.getPurchaseState() == 1) {
			purchaseRevoked(sku);
		}

	}

	@Override
	public void onBackPressed() {
		if (is_gaming) {
			// When opened from a game, back starts the category submenu and finishes this screen
			// instead of returning to the previous activity.
			Intent intent = new Intent(this, SubMenuCategoriesSelectedActivity.class);
			startActivity(intent);
			finish();
		} else {
			super.onBackPressed();
		}

	}
}
