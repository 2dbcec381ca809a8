/*
 * Mutable record for one entry in the other-applications list: package name, display name, price
 * text, icon resource id, store URL, market id and priority. The fields are package-private, so
 * OtherApplicationsActivity reads them directly and uses the setters to fill in the price and URL
 * after construction.
 */
package com.ixvadex.mobilerisecommonlibrary.otherapplications;

public class IxvaDexApplicationInformation {

	String packageName;
	String appName;
	String applicationPriceInfo;
	int icon;
	String marketUrl;
	/**
	 * Matched against the ConstantsOtherApps.MARKET_ID_* values to decide which store builds list
	 * this entry.
	 */
	int marketId;
	/**
	 * Lower values are shown first in the activity's sorted list.
	 */
	int applicationPriority;
	
	
	/**
	 * The argument order places marketUrl before icon, unlike the field order.
	 */
	public  IxvaDexApplicationInformation(String _packageName, String _appName,
			String _applicationPriceInfo, String _marketUrl, int _icon, int _marketId,
			int _applicationPriority) 
	{
		this.packageName=_packageName;
		this.appName=_appName;
		this.applicationPriceInfo=_applicationPriceInfo;
		this.marketUrl=_marketUrl;
		this.icon=_icon;
		this.marketId=_marketId;
		this.applicationPriority=_applicationPriority;
		
	}
	
	
	
	public  String getPackageName() {
		return packageName;
	}
	public  void setPackageName(String _packageName) {
		this.packageName = _packageName;
	}
	public  String getAppName() {
		return appName;
	}
	public  void setAppName(String _appName) {
		this.appName = _appName;
	}
	
	public  String getApplicationPriceInfo() {
		return applicationPriceInfo;
	}
	public  void setApplicationPriceInfo(String _applicationPriceInfo) {
		this.applicationPriceInfo = _applicationPriceInfo;
	}
	public  int getIcon() {
		return icon;
	}
	public  void setIcon(int icon) {
		this.icon = icon;
	}
	public  String getMarketUrl() {
		return marketUrl;
	}
	public  void setMarketUrl(String marketUrl) {
		this.marketUrl = marketUrl;
	}



	public int getMarketId() {
		return marketId;
	}



	public void setMarketId(int marketId) {
		this.marketId = marketId;
	}



	public  int getApplicationPriority() {
		return applicationPriority;
	}



	public  void setApplicationPriority(int applicationPriority) {
		this.applicationPriority = applicationPriority;
	}
	
	
}
