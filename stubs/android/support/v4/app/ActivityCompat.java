/** Stand-in for the support library's ActivityCompat, written for this app's calls. */
package android.support.v4.app;

import android.app.Activity;

/** Runtime permission request through the framework. */
public class ActivityCompat {

    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Framework call only; unlike the library, there is no fallback below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
