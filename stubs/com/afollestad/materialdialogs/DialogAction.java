/** Stand-in for Material Dialogs' DialogAction, as the app's code calls it. */
package com.afollestad.materialdialogs;

/** Which dialog button was pressed. */
public enum DialogAction {
    POSITIVE,
    /**
     * The library also has NEUTRAL.
     */
    NEGATIVE
}
