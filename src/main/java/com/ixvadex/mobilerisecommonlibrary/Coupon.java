/*
 * Mutable data holder for one coupon record: the package and account, the code entered and whether
 * it was accepted, device and app version details, a starting time and several counters. Each
 * field has a plain getter and setter with no checks, so any value, null included, is stored
 * exactly as given. Until it is set, couponId is an empty string, the other strings are null, the
 * numbers are 0 and isCodeAccepted is false.
 */
package com.ixvadex.mobilerisecommonlibrary;

public class Coupon {

	private String packageName;
	private String accountName;
	private boolean isCodeAccepted;
	/**
	 * The only field with an explicit start value, so getCouponId gives "" and not null on a new
	 * instance.
	 */
	private String couponId="";
	private String versionApp;
	private String versionDevice;
	private String codeEntered;
	private String deviceId;
	private long timeInitial;
	private int countCouponUsed;
	private int countShared;
	private String deviceModel;
	private int countCreditConsumed;
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public boolean isCodeAccepted() {
		return isCodeAccepted;
	}
	/**
	 * The parameter has the same name as the field, so the assignment needs this. to write the
	 * field and not the parameter.
	 */
	public void setCodeAccepted(boolean isCodeAccepted) {
		this.isCodeAccepted = isCodeAccepted;
	}
	public String getCouponId() {
		return couponId;
	}
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	public String getVersionApp() {
		return versionApp;
	}
	public void setVersionApp(String versionApp) {
		this.versionApp = versionApp;
	}
	public String getVersionDevice() {
		return versionDevice;
	}
	public void setVersionDevice(String versionDevice) {
		this.versionDevice = versionDevice;
	}
	public String getCodeEntered() {
		return codeEntered;
	}
	public void setCodeEntered(String codeEntered) {
		this.codeEntered = codeEntered;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public long getTimeInitial() {
		return timeInitial;
	}
	public void setTimeInitial(long timeInitial) {
		this.timeInitial = timeInitial;
	}
	public int getCountCouponUsed() {
		return countCouponUsed;
	}
	public void setCountCouponUsed(int countCouponUsed) {
		this.countCouponUsed = countCouponUsed;
	}
	public int getCountShared() {
		return countShared;
	}
	public void setCountShared(int countShared) {
		this.countShared = countShared;
	}
	public String getDeviceModel() {
		return deviceModel;
	}
	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}
	public int getCountCreditConsumed() {
		return countCreditConsumed;
	}
	public void setCountCreditConsumed(int countCreditConsumed) {
		this.countCreditConsumed = countCreditConsumed;
	}
	
}
