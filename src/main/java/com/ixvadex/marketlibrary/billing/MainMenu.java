/*
 * Declares one click callback that receives the clicked purchase-item view.
 */
package com.ixvadex.marketlibrary.billing;

import android.view.View;

public interface MainMenu {
	
	
	public abstract void onPurchaseItemClick(View v);
}
