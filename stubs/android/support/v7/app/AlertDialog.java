/** Stand-in for the support library's AlertDialog, written for this app's calls. */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/** Holds the Builder only; the dialogs are framework android.app.AlertDialog objects. */
public class AlertDialog {

    private AlertDialog() {
    }

    /** Builds and shows a framework android.app.AlertDialog. */
    public static class Builder {

        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** Sets whether back or an outside tap cancels the dialog. */
        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /** Shows the dialog and returns it. */
        public android.app.AlertDialog show() {
            // Returns a framework android.app.AlertDialog, unlike the support library, whose
            // show() returns its own android.support.v7.app.AlertDialog.
            return builder.show();
        }
    }
}
