package com.ixvadex.marketlibrary.billing;

import android.app.Activity;

/** Base of the billing activities; a plain Activity. */
public abstract class BlundellActivity extends Activity {
}
