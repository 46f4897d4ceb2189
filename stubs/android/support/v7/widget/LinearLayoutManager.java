/** Stand-in for the support library's LinearLayoutManager, written for this app's calls. */
package android.support.v7.widget;

import android.content.Context;

/** Tells a RecyclerView which way its items run and whether in reverse order. */
public class LinearLayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;
    final boolean reverse;

    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        // Any int is kept here; the library rejects other values.
        this.orientation = orientation;
        this.reverse = reverse;
    }
}
