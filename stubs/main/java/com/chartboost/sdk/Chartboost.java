// Stand-in (stubs/) for Chartboost 3.x's Chartboost: no ad server, so nothing is ever cached and every load or show fails to the delegate.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

	private static final String DEFAULT_LOCATION = "Default";
	private static Chartboost sharedChartboost;
	private ChartboostDelegate delegate;

	public static Chartboost sharedChartboost() {
		if (sharedChartboost == null) {
			sharedChartboost = new Chartboost();
		}
		return sharedChartboost;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	public void startSession() {
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void cacheInterstitial() {
		cacheInterstitial(DEFAULT_LOCATION);
	}

	/**
	 * The failure reaches the delegate synchronously, before this call returns, whereas the real
	 * SDK reports it later, after its network request.
	 */
	public void cacheInterstitial(String location) {
		if (delegate != null) {
			delegate.didFailToLoadInterstitial(location);
		}
	}

	public boolean hasCachedInterstitial() {
		return false;
	}

	public void showInterstitial() {
		cacheInterstitial();
	}

	public void cacheMoreApps() {
		if (delegate != null) {
			delegate.didFailToLoadMoreApps();
		}
	}

	public boolean hasCachedMoreApps() {
		return false;
	}

	public void showMoreApps() {
		cacheMoreApps();
	}
}
