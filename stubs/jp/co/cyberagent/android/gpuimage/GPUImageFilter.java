/** Stand-in for GPUImage's GPUImageFilter, as the app's code calls it. */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * A filter, applied in software as a colour matrix (4x5, on 0..255 channel values). This base
 * filter leaves the image as it is; subclasses set their matrix.
 */
public class GPUImageFilter {

    /** The colour matrix the filter applies; identity here. */
    protected final ColorMatrix matrix = new ColorMatrix();

    public GPUImageFilter() {
    }

    /** A new ARGB_8888 bitmap: source drawn through the filter's matrix. */
    public Bitmap apply(Bitmap source) {
        // Filters run on the CPU through a colour matrix here, unlike GPUImage, which renders each
        // filter with an OpenGL ES shader.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
