/** Stand-in for the support library's Snackbar, written for this app's calls. */
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

/** A short message, shown as a short Toast. */
public class Snackbar {

    private final View view;
    private final String text;

    private Snackbar(View view, String text) {
        this.view = view;
        this.text = text;
    }

    /** Makes a message for view's window; the duration is taken as short whatever its value. */
    public static Snackbar a(View view, String text, int duration) {
        return new Snackbar(view, text);
    }

    /** Shows the message. */
    public void a() {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
