/*
 * Assembles the public key string that PurchaseActivity passes to IabHelper when it creates the
 * billing helper. The key is built from eight string constants joined in a fixed order.
 */
package com.ixvadex.marketlibrary.billing;

public class AppProperties {

	public final static String part1 = "BASE64_PUBLIC_KEY_PART1_PLACEHOLDER";
	public final static String part2 = "BASE64_PUBLIC_KEY_PART2_PLACEHOLDER";
	public final static String part3 = "BASE64_PUBLIC_KEY_PART3_PLACEHOLDER";
	public final static String part4 = "BASE64_PUBLIC_KEY_PART4_PLACEHOLDER";
	public final static String part5 = "BASE64_PUBLIC_KEY_PART5_PLACEHOLDER";
	public final static String part6 = "BASE64_PUBLIC_KEY_PART6_PLACEHOLDER";
	public final static String part7 = "BASE64_PUBLIC_KEY_PART7_PLACEHOLDER";
	public final static String part8 = "BASE64_PUBLIC_KEY_PART8_PLACEHOLDER";

	/**
	 * The parts are joined in numeric order from part1 to part8, so reordering or dropping any
	 * part changes the key that billing setup receives.
	 */
	public static final String BASE_64_KEY = part1 + part2 + part3 + part4 + part5 + part6 + part7 + part8;
}
