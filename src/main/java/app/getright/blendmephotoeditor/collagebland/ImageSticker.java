/*
 * Sticker whose box and drawing come wholly from the given drawable, using Sticker's defaults.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.graphics.drawable.Drawable;

/**
 * A sticker that shows an image.
 */
public class ImageSticker extends Sticker {

    public ImageSticker(Drawable drawable) {
        this.drawable = drawable;
    }
}
