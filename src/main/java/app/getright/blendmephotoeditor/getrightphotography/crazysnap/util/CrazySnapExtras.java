/*
 * Holds the string keys that the home, tool, crop and selection screens put on and read from
 * intents.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.util;

/**
 * Intent extra keys. The values must match the keys the collagebland screens read
 * (IntentExtras, ExtraKeys, IntentKeys).
 */
public class CrazySnapExtras {
    /**
     * startFlagKey carries this same key, and homeFlagKey carries the same key as EXTRA_PIP.
     */
    public static final String EXTRA_MODE = "maxCount";
    public static final String EXTRA_PIP = "sourceTag";
    public static final String startFlagKey = "maxCount";
    public static final String homeFlagKey = "sourceTag";
    public static final String KEY_MODE = "mode";
    public static final String KEY_RESULT = "photoPath";
    public static final String KEY_IMAGE_PATH = "imagePath";
}
