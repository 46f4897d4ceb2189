/*
 * ToolActivity puts the saved image's absolute path under this key.
 */
package app.getright.blendmephotoeditor.collagebland;

/**
 * Intent extra key of the final save screen.
 */
public class IntentKeys {
    public static final String imagePath = "imagePath";
}
