// Stand-in (stubs/) for Tapjoy's TapjoyConnect: the connect call, doing nothing.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
	}
}
