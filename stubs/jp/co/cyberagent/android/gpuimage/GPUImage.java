/** Stand-in for GPUImage's GPUImage, as the app's code calls it. */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/** An image and the filter to apply to it. */
public class GPUImage {

    Bitmap image;
    GPUImageFilter filter = new GPUImageFilter();

    /**
     * Takes no Context, unlike GPUImage's public constructor.
     */
    GPUImage() {
    }

    /** A new bitmap: the image with the filter applied; null when there is no image. */
    public Bitmap getBitmapWithFilterApplied() {
        return image == null ? null : filter.apply(image);
    }
}
