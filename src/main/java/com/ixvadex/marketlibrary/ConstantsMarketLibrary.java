/*
 * Shared constants for the market library: the preferences file name, a log tag, a key prefix, and
 * two SKU lists. The mutable isTestMode flag decides which SKU list getSkuArray hands out.
 */
package com.ixvadex.marketlibrary;

public class ConstantsMarketLibrary {
	public static final String MARKET_SHARED_PREFS_NAME = "market_library_shared_pref_name";
	public static String LOG_TAG = "Market Library";
	public static boolean isTestMode = false;
	
	public static final String isOfferTotalPointsReceived = "isOfferTotalPointsReceived";
	/**
	 * HelperMarketLibrary appends an item id to this prefix to form a key; for item 5 the key is
	 * "STRING_FROM_OBJECT_MARKET_INFORMATION_CLASS5".
	 */
	public static final String STRING_FROM_OBJECT_MARKET_INFORMATION_CLASS = "STRING_FROM_OBJECT_MARKET_INFORMATION_CLASS";
	
	public static final String [] arraySku = {
			"com.ixvadex.alarmclock.coin1",
            "com.ixvadex.alarmclock.coin2",
            "com.ixvadex.alarmclock.coin3",
            "com.ixvadex.alarmclock.coin4",
            "com.ixvadex.alarmclock.coin5",
            "com.ixvadex.removeads",
            "com.ixvadex.alarmclock.coin6"};
	
	public static final String [] arraySkuTest = {"android.test.purchased",
        "android.test.cancelled",
        "android.test.refunded",
        "android.test.item_unavailable",
        "com.ixvadex.alarmclock.coin5",
        "com.ixvadex.removeads",
        "com.ixvadex.alarmclock.coin6"
        };
	
    /**
     * Reads isTestMode on every call, so flipping the flag changes what later calls return. The
     * array itself is returned, so callers share its elements.
     */
    final public static String[] getSkuArray(){
    	if(isTestMode){
    		return arraySkuTest;
    	}
    	else{
    		return arraySku;
    	}
    }
	
}
