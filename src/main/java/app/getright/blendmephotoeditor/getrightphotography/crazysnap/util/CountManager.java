/*
 * Keeps a launch counter in the app's shared preferences file and reports every third launch as
 * due for the rate prompt.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.getright.blendmephotoeditor.app.mylib.util.PrefKeys;

/**
 * Counts launches in the app's preferences to tell when the rate prompt is due: on every third
 * launch (3, 6, 9, ...).
 */
public class CountManager {
    static final String launchCountKey = "launchCount";
    static final int interval = 3;

    private SharedPreferences prefs;

    public CountManager(Context context) {
        prefs = context.getSharedPreferences(PrefKeys.prefsName, Context.MODE_PRIVATE);
    }

    /** Counts one launch and returns true when the count is a multiple of the interval. */
    public boolean isDue() {
        // A missing key counts as 0, so the first call stores 1 and returns false; calls 3, 6 and
        // 9 return true.
        int count = prefs.getInt(launchCountKey, 0) + 1;
        // Every call adds one, so calling this more than once per launch shifts when the prompt
        // falls due.
        prefs.edit().putInt(launchCountKey, count).commit();
        return count % interval == 0;
    }
}
