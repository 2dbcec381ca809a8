/*
 * Holder for a list of MarketInformationClass objects; the setter keeps the caller's list itself,
 * so later changes to that list show through the getter.
 */
package com.ixvadex.marketlibrary;

import java.util.List;

public class MarketInformationClassList {
	private List<MarketInformationClass> MarketInformationClassLists;

	public List<MarketInformationClass> getMarketInformationClassLists() {
		return MarketInformationClassLists;
	}

	public void setMarketInformationClassLists(
			List<MarketInformationClass> MarketInformationClassLists) {
		this.MarketInformationClassLists = MarketInformationClassLists;
	}
}
