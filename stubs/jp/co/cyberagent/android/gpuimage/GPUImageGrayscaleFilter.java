/** Stand-in for GPUImage's GPUImageGrayscaleFilter, as the app's code calls it. */
package jp.co.cyberagent.android.gpuimage;

/** Turns the image grey (no saturation). */
public class GPUImageGrayscaleFilter extends GPUImageFilter {

    public GPUImageGrayscaleFilter() {
        matrix.setSaturation(0);
    }
}
