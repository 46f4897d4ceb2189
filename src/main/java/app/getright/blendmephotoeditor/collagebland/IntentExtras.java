/*
 * Keys of the selection and crop screens; EXTRA_IMAGE_PATH is the same string as
 * ExtraKeys.filePathKey and IntentKeys.imagePath.
 */
package app.getright.blendmephotoeditor.collagebland;

/**
 * Intent extra keys of the image selection and crop screens.
 */
public class IntentExtras {
    public static final String EXTRA_MAX_COUNT = "maxCount";
    public static final String EXTRA_SOURCE_TAG = "sourceTag";
    public static final String EXTRA_IMAGE_PATH = "imagePath";
}
