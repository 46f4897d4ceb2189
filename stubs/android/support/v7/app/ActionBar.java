/** Stand-in for the support library's ActionBar, written for this app's calls. */
package android.support.v7.app;

/** Passes the app's calls on to the framework action bar. */
public class ActionBar {

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayShowHomeEnabled(boolean show) {
        actionBar.setDisplayShowHomeEnabled(show);
    }

    public void setHomeAsUpIndicator(int drawableRes) {
        actionBar.setHomeAsUpIndicator(drawableRes);
    }

    /** Shows the up (home) button; its click reaches onOptionsItemSelected as android.R.id.home. */
    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }
}
