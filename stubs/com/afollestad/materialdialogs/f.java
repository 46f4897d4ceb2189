/** Stand-in for Material Dialogs' MaterialDialog (short name f), as the app's code calls it. */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * A text input dialog: a framework AlertDialog whose view is one EditText. The positive button
 * hands the text to the input callback and closes the dialog, but only while the text's length
 * is within the allowed range (otherwise the click does nothing). The negative button calls the
 * negative callback and closes the dialog.
 */
public class f extends android.app.AlertDialog {

    f(Context context) {
        super(context);
    }

    /** Told which button was pressed (short name of SingleButtonCallback). */
    public interface j {
        void a(f dialog, b which);
    }

    /** Gets the entered text (short name of InputCallback). */
    public interface d {
        void a(f dialog, CharSequence input);
    }

    /** Builds and shows the dialog (short name of MaterialDialog.Builder). */
    public static class a {

        private final Context context;
        private CharSequence title;
        private int inputType;
        private int minLength;
        private int maxLength = -1;
        private j negativeCallback;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private CharSequence hint;
        private CharSequence prefill;
        private boolean allowEmpty = true;
        private d inputCallback;

        public a(Context context) {
            this.context = context;
        }

        /** Sets the title. */
        public a a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Sets the input type of the text field (InputType flags). */
        public a a(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /** Allows texts of min to max characters. */
        public a a(int min, int max) {
            this.minLength = min;
            this.maxLength = max;
            return this;
        }

        /** Called when the negative button is pressed. */
        public a a(j callback) {
            this.negativeCallback = callback;
            return this;
        }

        /** Sets the negative button's text. */
        public a c(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        /** Sets the positive button's text. */
        public a b(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        /** Makes it an input dialog: hint, text it starts with, whether empty text is allowed. */
        public a a(CharSequence hint, CharSequence prefill, boolean allowEmpty, d callback) {
            this.hint = hint;
            this.prefill = prefill;
            this.allowEmpty = allowEmpty;
            this.inputCallback = callback;
            return this;
        }

        /** Builds the dialog, shows it and returns it. */
        public f c() {
            final f dialog = new f(context);
            dialog.setTitle(title);
            final EditText input = new EditText(context);
            input.setInputType(inputType);
            input.setHint(hint);
            input.setText(prefill);
            dialog.setView(input);
            dialog.setButton(BUTTON_POSITIVE, positiveText, (DialogInterface.OnClickListener) null);
            dialog.setButton(BUTTON_NEGATIVE, negativeText, (DialogInterface.OnClickListener) null);
            dialog.show();
            // Replaced after show, so the dialog closes only when these handlers say so.
            dialog.getButton(BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CharSequence text = input.getText();
                    int length = text.length();
                    boolean fits = length >= minLength && (maxLength < 0 || length <= maxLength);
                    if (fits && (allowEmpty || length > 0)) {
                        if (inputCallback != null) {
                            inputCallback.a(dialog, text);
                        }
                        dialog.dismiss();
                    }
                }
            });
            dialog.getButton(BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeCallback != null) {
                        negativeCallback.a(dialog, b.NEGATIVE);
                    }
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
