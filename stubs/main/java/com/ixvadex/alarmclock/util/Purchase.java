// Stand-in (stubs/) for Play billing's Purchase: a SKU and its purchase state (0 purchased, 1 cancelled).
package com.ixvadex.alarmclock.util;

public class Purchase {

	private final String sku;
	private final int purchaseState;

	public Purchase(String sku, int purchaseState) {
		this.sku = sku;
		this.purchaseState = purchaseState;
	}

	public String getSku() {
		return sku;
	}

	public int getPurchaseState() {
		return purchaseState;
	}
}
