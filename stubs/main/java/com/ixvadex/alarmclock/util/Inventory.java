// Stand-in (stubs/) for Play billing's Inventory: owns nothing.
package com.ixvadex.alarmclock.util;

public class Inventory {

	/** null when the SKU is not owned; here nothing is. */
	public Purchase getPurchase(String sku) {
		return null;
	}
}
