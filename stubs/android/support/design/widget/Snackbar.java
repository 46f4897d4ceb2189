/** Stand-in for the support library's Snackbar, written for this app's calls. */
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

/** A short message, shown as a short Toast. */
public class Snackbar {

    public static final int LENGTH_SHORT = -1;

    private final View view;
    private final String text;

    private Snackbar(View view, String text) {
        this.view = view;
        this.text = text;
    }

    /** Makes a message for view's window; the duration is taken as short whatever its value. */
    public static Snackbar make(View view, String text, int duration) {
        // Unlike the library, which throws when view has no suitable parent, this never rejects a
        // view.
        return new Snackbar(view, text);
    }

    public void show() {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
