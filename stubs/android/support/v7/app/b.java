/** Stand-in for the support library's AlertDialog under its short name b, written for this app's calls. */
package android.support.v7.app;

import android.content.Context;

/** Holds the builder alias only. */
public class b {

    private b() {
    }

    /** Same as AlertDialog.Builder. */
    public static class a extends AlertDialog.Builder {

        public a(Context context) {
            super(context);
        }
    }
}
