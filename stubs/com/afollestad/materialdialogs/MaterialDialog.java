/** Stand-in for Material Dialogs' MaterialDialog, as the app's code calls it. */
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
public class MaterialDialog extends android.app.AlertDialog {

    MaterialDialog(Context context) {
        super(context);
    }

    /** Told which button was pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** Gets the entered text. */
    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    /** Builds and shows the dialog. */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private int inputType;
        private int minLength;
        private int maxLength = -1;
        private SingleButtonCallback negativeCallback;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private CharSequence hint;
        private CharSequence prefill;
        private boolean allowEmpty = true;
        private InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Sets the input type of the text field (InputType flags). */
        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /** Allows texts of min to max characters. */
        public Builder inputRange(int min, int max) {
            this.minLength = min;
            this.maxLength = max;
            return this;
        }

        /** Called when the negative button is pressed. */
        public Builder onNegative(SingleButtonCallback callback) {
            this.negativeCallback = callback;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        /** Makes it an input dialog: hint, text it starts with, whether empty text is allowed. */
        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmpty, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            this.allowEmpty = allowEmpty;
            this.inputCallback = callback;
            return this;
        }

        /** Builds the dialog, shows it and returns it. */
        public MaterialDialog show() {
            final MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            // The field is always added, even without input(), unlike the library, which adds one
            // only for input dialogs.
            final EditText input = new EditText(context);
            // Without inputType() the field gets 0 (InputType.TYPE_NULL), where the library leaves
            // the EditText's own type.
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
                    // A text that doesn't fit leaves the button enabled and the click ignored,
                    // where the library disables the positive button until the text fits.
                    if (fits && (allowEmpty || length > 0)) {
                        if (inputCallback != null) {
                            inputCallback.onInput(dialog, text);
                        }
                        dialog.dismiss();
                    }
                }
            });
            dialog.getButton(BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeCallback != null) {
                        negativeCallback.onClick(dialog, DialogAction.NEGATIVE);
                    }
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
