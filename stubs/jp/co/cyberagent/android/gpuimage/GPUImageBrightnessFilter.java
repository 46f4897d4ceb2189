/** Stand-in for GPUImage's GPUImageBrightnessFilter, as the app's code calls it. */
package jp.co.cyberagent.android.gpuimage;

/** Adds brightness (-1 to 1, as a fraction of full scale) to each channel; 0 leaves it as it is. */
public class GPUImageBrightnessFilter extends GPUImageFilter {

    public GPUImageBrightnessFilter(float brightness) {
        float offset = 255 * brightness;
        matrix.set(new float[] {
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0});
    }
}
