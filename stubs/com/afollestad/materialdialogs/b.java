/** Stand-in for Material Dialogs' DialogAction (short name b), as the app's code calls it. */
package com.afollestad.materialdialogs;

/** Which dialog button was pressed. */
public enum b {
    POSITIVE,
    NEGATIVE
}
