/*
 * Extra keys of the overlay editor; filePathKey shares its string with IntentKeys.imagePath, so
 * both name one extra.
 */
package app.getright.blendmephotoeditor.collagebland;

/**
 * Intent extra keys read and written by the overlay editor.
 */
public class ExtraKeys {
    public static final String modeKey = "mode";
    public static final String photoPathKey = "photoPath";
    public static final String filePathKey = "imagePath";
}
