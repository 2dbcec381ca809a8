/*
 * Holds the scene size and the shop's five product ids, taken from the market library's id array
 * with its entry 4 skipped, so remove-ads sits at index 4 here.
 */
package com.ixvadex.mazetiltlibrary;

import com.ixvadex.marketlibrary.ConstantsMarketLibrary;

public class Constants {

	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;

	/** [0..3] the 100, 250, 500 and 1000 diamond packs, [4] remove-ads. */
	private static final String[] SKU_ARRAY = { ConstantsMarketLibrary.arraySku[0], ConstantsMarketLibrary.arraySku[1],
			ConstantsMarketLibrary.arraySku[2], ConstantsMarketLibrary.arraySku[3], ConstantsMarketLibrary.arraySku[5] };

	public static String[] getSkuArray() {
		return SKU_ARRAY;
	}
}
