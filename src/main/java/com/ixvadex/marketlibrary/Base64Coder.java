/*
 * Converts bytes to and from standard Base64 text through android.util.Base64; NO_WRAP keeps line
 * breaks out of encoded output.
 */
package com.ixvadex.marketlibrary;

import android.util.Base64;

/** Base64 (standard alphabet, no line breaks). */
public class Base64Coder {

	public static char[] encode(byte[] in) {
		return Base64.encodeToString(in, Base64.NO_WRAP).toCharArray();
	}

	public static byte[] decode(String s) {
		return Base64.decode(s, Base64.NO_WRAP);
	}
}
