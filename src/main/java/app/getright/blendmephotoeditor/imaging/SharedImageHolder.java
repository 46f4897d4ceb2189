/*
 * Static slot for a picked image URI; null until Pixel picks one.
 */
package app.getright.blendmephotoeditor.imaging;

import android.net.Uri;

/** Hands the image picked by the home screen's Pixel button to CropActivity. */
public class SharedImageHolder {
    public static Uri selectedUri;
}
