/** Stand-in for the support library's AppCompatActivity, written for this app's calls. */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

/**
 * A plain framework Activity. The toolbar becomes the framework action bar, so the options menu
 * shows on it and its navigation (home) click reaches onOptionsItemSelected as android.R.id.home.
 * The activity's theme must have no window action bar.
 */
public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar set by setSupportActionBar; call after it. */
    public ActionBar getSupportActionBar() {
        // A new wrapper each call, never null; AppCompat gives null without an action bar.
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
