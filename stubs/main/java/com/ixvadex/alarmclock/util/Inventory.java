// Stand-in (stubs/) for Play billing's Inventory: the owned purchases by SKU; empty unless test code adds one.
package com.ixvadex.alarmclock.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

	private final Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

	/** null when the SKU is not owned. */
	public Purchase getPurchase(String sku) {
		return purchaseMap.get(sku);
	}

	/** For tests only: nothing in the app or the stand-in adds a purchase. */
	public void addPurchase(Purchase purchase) {
		purchaseMap.put(purchase.getSku(), purchase);
	}
}
