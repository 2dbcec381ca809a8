/*
 * Serializable record of one market item's state: its id, price, category, layout and thumbnail
 * references, purchase, download and in-APK flags, fragment placement and file location. It has
 * plain getters and setters. HelperMarketLibrary stores instances with Java serialization, so
 * changes to the fields affect whether previously stored objects can still be read back.
 */
package com.ixvadex.marketlibrary;

import java.io.Serializable;

public class MarketInformationClass implements Serializable {

	/**
	 * Kept fixed so that compatible changes, such as adding a field, still let older stored
	 * objects load, with the new field at its default. Removing a field or changing its type can
	 * make old data fail to read, and the helper turns that failure into a null result.
	 */
	private static final long serialVersionUID = 1L;
	


	/**
	 * Codes 0, 1 and 2 for itemContentType; nothing in this class checks that the field holds one
	 * of them.
	 */
	public static int itemContainsNone = 0;
	public static int itemContainsWeather = 1;
	public static int itemContainsLocation = 2;
	
	private int itemContentType;
	private int creatorVersionCode;
	private int itemId;
	private int layoutId;
	private float itemPrice;
	private boolean isItemPurchased;
	private boolean isItemDownloaded;
	private boolean isItemInApk;
	private int itemCategoryId;
	private int itemThumbnailId;
	private String itemThumbnailUri;
	private int fragmentPageNumber;
	private boolean isItemAddedToFragment;
	private int menuType;
	private String fileName;
	private String fileFolder;
	private String itemInfo;
	
	public int getItemContentType() {
		return itemContentType;
	}

	public void setItemContentType(int itemContentType) {
		this.itemContentType = itemContentType;
	}

	public int getCreatorVersionCode() {
		return creatorVersionCode;
	}

	public void setCreatorVersionCode(int creatorVersionCode) {
		this.creatorVersionCode = creatorVersionCode;
	}

	

	/**
	 * itemInfo, fileName and fileFolder start as "" and isItemInApk starts as true.
	 * itemThumbnailUri stays null, numeric fields start at 0, and the other flags start as false.
	 */
	public MarketInformationClass() {
		itemInfo = "";
		isItemInApk = true;
		fileName = "";
		fileFolder = "";
		
	}
	
	
	public String getFileName() {
		return fileName;
	}


	public void setFileName(String fileName) {
		this.fileName = fileName;
	}


	public String getFileFolder() {
		return fileFolder;
	}


	public void setFileFolder(String fileFolder) {
		this.fileFolder = fileFolder;
	}
	
	
	public boolean isItemInApk() {
		return isItemInApk;
	}


	public void setItemInApk(boolean isItemInApk) {
		this.isItemInApk = isItemInApk;
	}


	public boolean isItemDownloaded() {
		return isItemDownloaded;
	}


	public void setItemDownloaded(boolean isItemDownloaded) {
		this.isItemDownloaded = isItemDownloaded;
	}

	
	public String getItemThumbnailUri() {
		return itemThumbnailUri;
	}


	public void setItemThumbnailUri(String itemThumbnailUri) {
		this.itemThumbnailUri = itemThumbnailUri;
	}


	public int getItemCategoryId() {
		return itemCategoryId;
	}
	
	
	public void setItemCategoryId(int itemCategoryId) {
		this.itemCategoryId = itemCategoryId;
	}
	
	public String getItemInfo() {
		return itemInfo;
	}

	public void setItemInfo(String itemInfo) {
		this.itemInfo = itemInfo;
	}
	
	
	public int getMenuType() {
		return menuType;
	}

	public void setMenuType(int menuType) {
		this.menuType = menuType;
	}
	
	public boolean isItemAddedToFragment() {
		return isItemAddedToFragment;
	}


	public void setItemAddedToFragment(boolean isItemAddedToFragment) {
		this.isItemAddedToFragment = isItemAddedToFragment;
	}


	public int getFragmentPageNumber() {
		return fragmentPageNumber;
	}


	public void setFragmentPageNumber(int fragmentPageNumber) {
		this.fragmentPageNumber = fragmentPageNumber;
	}


	public int getLayoutId() {
		return layoutId;
	}


	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	
	public boolean isItemPurchased() {
		return isItemPurchased;
	}


	public void setItemPurchased(boolean isItemPurchased) {
		this.isItemPurchased = isItemPurchased;
	}
	
	
	public int getItemId() {
		return itemId;
	}


	/**
	 * itemId is part of the preferences key and is the entry in the stored id list. Changing it
	 * after saving makes the next save go under a new key, and the old entry is left in place.
	 */
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}




	public float getItemPrice() {
		return itemPrice;
	}


	public void setItemPrice(float itemPrice) {
		this.itemPrice = itemPrice;
	}


	public int getItemThumbnailId() {
		return itemThumbnailId;
	}


	public void setItemThumbnailId(int itemThumbnailId) {
		this.itemThumbnailId = itemThumbnailId;
	}
	
}
