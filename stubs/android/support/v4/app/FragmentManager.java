/** Stand-in for the support library's FragmentManager, written for this app's calls. */
package android.support.v4.app;

/** Wraps the activity's framework FragmentManager. */
public class FragmentManager {

    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
