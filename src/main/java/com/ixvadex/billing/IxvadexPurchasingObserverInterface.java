/*
 * Callbacks that report the outcome of a purchase, each given the affected item id.
 */
package com.ixvadex.billing;

public interface IxvadexPurchasingObserverInterface{
	public void purchaseSuccessful(String itemId) ;
	public void purchaseFailed(String itemId);
	public void purchaseRevoked(String itemId); 
}
