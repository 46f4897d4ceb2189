/** Stand-in for the support library's FragmentManager (short name o), written for this app's calls. */
package android.support.v4.a;

import android.app.FragmentManager;

/** Wraps the activity's framework FragmentManager. */
public class o {

    final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }
}
