// Stand-in (stubs/) for legacy AdMob's AdActivity: declared in the manifest, shows nothing.
package com.google.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
