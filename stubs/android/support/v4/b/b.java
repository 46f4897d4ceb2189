/** Stand-in for the support library's ContextCompat drawable lookup (short name b), written for this app's calls. */
package android.support.v4.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable lookup through the framework. */
public class b {

    private b() {
    }

    /** The drawable resource drawableRes, in the context's theme. */
    public static Drawable a(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }
}
