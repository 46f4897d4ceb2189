/** Stand-in for the support library's ActionBar (short name a), written for this app's calls. */
package android.support.v7.app;

import android.app.ActionBar;

/** Passes the app's calls on to the framework action bar. */
public class a {

    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows or hides the home area. */
    public void b(boolean show) {
        actionBar.setDisplayShowHomeEnabled(show);
    }

    /** Sets the up indicator drawable. */
    public void a(int drawableRes) {
        actionBar.setHomeAsUpIndicator(drawableRes);
    }

    /** Shows the up (home) button; its click reaches onOptionsItemSelected as android.R.id.home. */
    public void a(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }
}
