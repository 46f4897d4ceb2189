/** Stand-in for GPUImage's GPUImageColorInvertFilter, as the app's code calls it. */
package jp.co.cyberagent.android.gpuimage;

/** Inverts the colours (each channel c becomes 255 - c); alpha is kept. */
public class GPUImageColorInvertFilter extends GPUImageFilter {

    public GPUImageColorInvertFilter() {
        matrix.set(new float[] {
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }
}
