/** Stand-in for GPUImage's GPUImageView, as the app's code calls it. */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Shows its image with the current filter applied (in software, in an ImageView child). */
public class GPUImageView extends FrameLayout {

    private final GPUImage gpuImage = new GPUImage();
    private final ImageView imageView;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An ImageView child shows the result, unlike GPUImageView, which draws through an OpenGL
        // surface view.
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(Bitmap image) {
        gpuImage.image = image;
        imageView.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.filter = filter;
        imageView.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
    }

    /** The image and filter shown. */
    public GPUImage getGPUImage() {
        return gpuImage;
    }
}
