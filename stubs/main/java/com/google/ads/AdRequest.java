// Stand-in (stubs/) for legacy AdMob's AdRequest: an empty request and its error code.
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		NO_FILL
	}
}
