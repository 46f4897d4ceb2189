/** Stand-in for the support library's ContextCompat, written for this app's calls. */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Permission check, colour and drawable lookup through the framework. */
public class ContextCompat {

    private ContextCompat() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int colorRes) {
        // Framework call only, with no fallback below API 23 as the library has.
        return context.getColor(colorRes);
    }

    /** The drawable resource drawableRes, in the context's theme. */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }
}
