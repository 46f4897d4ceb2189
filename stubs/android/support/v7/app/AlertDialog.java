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

        /** Sets the message. */
        public Builder b(String message) {
            builder.setMessage(message);
            return this;
        }

        /** Sets the positive button. */
        public Builder a(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Sets the negative button. */
        public Builder b(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** Sets whether back or an outside tap cancels the dialog. */
        public Builder a(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /** Shows the dialog and returns it. */
        public android.app.AlertDialog c() {
            return builder.show();
        }
    }
}
