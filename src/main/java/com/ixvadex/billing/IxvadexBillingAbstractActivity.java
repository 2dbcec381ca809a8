/*
 * Base activity for purchase screens. It keeps an in-memory map from purchase request id to item
 * id, and reads and writes a "currentUser" string in the private preferences file named by
 * ConstantsMarketLibrary.MARKET_SHARED_PREFS_NAME. getCurrentUser and setCurrentUser go through
 * the SharedPreferences helpers below. Subclasses supply the purchase callbacks from
 * IxvadexPurchasingObserverInterface.
 */
package com.ixvadex.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.ixvadex.marketlibrary.ConstantsMarketLibrary;
import com.ixvadex.marketlibrary.billing.PurchaseActivity;

import java.util.HashMap;
import java.util.Map;

public abstract class IxvadexBillingAbstractActivity extends
		PurchaseActivity implements IxvadexPurchasingObserverInterface {
	public Map<String, String> requestIds;
	public String buttonColor;
	private Button blueSwatch;

	static final String BLUE_BUTTON = "hasBlueButton";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestIds is only created here, so storeRequestId must not be called before onCreate;
		// the map lives only as long as this activity instance and is not saved anywhere.
		requestIds = new HashMap<String, String>();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void update() {

	}

	/**
	 * A requestId that is already present has its earlier item id replaced.
	 */
	protected void storeRequestId(String requestId, String itemId) {
		requestIds.put(requestId, itemId);
	}

	/**
	 * Opens the same private preferences file that the current-user methods use, so all of them
	 * share the stored keys.
	 */
	protected SharedPreferences getSharedPreferencesForCurrentUser() {
		SharedPreferences settings = getSharedPreferences(
				ConstantsMarketLibrary.MARKET_SHARED_PREFS_NAME,
				Context.MODE_PRIVATE);
		return settings;
	}

	protected SharedPreferences.Editor getSharedPreferencesEditorForCurrentUser() {
		SharedPreferences settings = getSharedPreferencesForCurrentUser();
		SharedPreferences.Editor editor = settings.edit();
		return editor;
	}

	public String getCurrentUser() {
		String currentUser = getCurrentUserFromSharedPreferences();
		return currentUser;

	}

	public void setCurrentUser(String currentUser) {
		saveCurrentUserToSharedPreferences(currentUser);
	}

	public void saveCurrentUserToSharedPreferences(String currentUser) {
		SharedPreferences sharedPreferences = getApplicationContext()
				.getSharedPreferences(
						ConstantsMarketLibrary.MARKET_SHARED_PREFS_NAME,
						MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("currentUser", currentUser);
		// commit() writes synchronously and returns a success flag, which is not checked here.
		editor.commit();
	}

	public String getCurrentUserFromSharedPreferences() {
		SharedPreferences sharedPreferences = getApplicationContext()
				.getSharedPreferences(
						ConstantsMarketLibrary.MARKET_SHARED_PREFS_NAME,
						MODE_PRIVATE);
		// Returns "defaultuser" until a user has been saved.
		String currentUser = sharedPreferences.getString(
				"currentUser", "defaultuser");
		return currentUser;
	}
}
