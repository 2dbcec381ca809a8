package com.ixvadex.marketlibrary;

import java.util.Base64;

/** Base64 (standard alphabet, no line breaks) over java.util.Base64. */
public class Base64Coder {

	public static char[] encode(byte[] in) {
		return Base64.getEncoder().encodeToString(in).toCharArray();
	}

	public static byte[] decode(String s) {
		return Base64.getDecoder().decode(s);
	}
}
