/*
 * Declares an empty support-library Fragment with no behavior of its own.
 */
package com.ixvadex.mobilerisecommonlibrary.otherapplications;

import android.support.v4.app.Fragment;

public class OtherApplicationsFragment extends Fragment {
}
