/** Stand-in for the Android Image Cropper's CropImageView, as the app's code calls it. */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an image (turned by rotateImage) and crops it to a crop box: the whole image, or with a
 * fixed aspect ratio the largest centred box of that ratio. Loading and cropping run in a Runnable
 * posted to the main looper and report to the listeners afterwards.
 */
public class CropImageView extends ImageView {

    /** Told when setImageUriAsync finished. */
    public interface OnSetImageUriCompleteListener {
        /** error is null on success. */
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** Told when getCroppedImageAsync finished. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Outcome of a crop. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        /** The cropped image, null on error. */
        public Bitmap getBitmap() {
            return bitmap;
        }

        /** The error, null on success. */
        public Exception getError() {
            return error;
        }
    }

    /** When crop guidelines show. */
    public enum Guidelines { ON_TOUCH }

    /** Shape of the crop box. */
    public enum CropShape { RECTANGLE }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSetImageUriCompleteListener imageListener;
    private OnCropImageCompleteListener cropListener;
    /** The shown image, already turned; null until loaded. */
    private Bitmap bitmap;
    /** Fixed aspect ratio, or 0 for none. */
    private int aspectX, aspectY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        imageListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    /** Fixes the crop box's aspect ratio to x:y. */
    public void setAspectRatio(int x, int y) {
        // Zero or negative values are kept and mean no fixed ratio here, where the library throws
        // IllegalArgumentException for them.
        aspectX = x;
        aspectY = y;
    }

    /** The stand-in draws no guidelines. */
    public void setGuidelines(Guidelines guidelines) {
    }

    /** The crop box is always a rectangle. */
    public void setCropShape(CropShape shape) {
    }

    /**
     * Loads the image at uri through the ContentResolver, shows it, then reports; an unreadable or
     * undecodable image reports its exception and leaves the view as it was.
     */
    public void setImageUriAsync(final Uri uri) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    // Decoded at full size on the main thread here, where the library decodes in a
                    // background task.
                    Bitmap loaded = BitmapFactory.decodeStream(in);
                    if (loaded == null) {
                        throw new IOException("Cannot decode image: " + uri);
                    }
                    bitmap = loaded;
                    setImageBitmap(bitmap);
                } catch (Exception e) {
                    error = e;
                }
                if (imageListener != null) {
                    imageListener.onSetImageUriComplete(CropImageView.this, uri, error);
                }
            }
        });
    }

    /** Turns the shown image by degrees (clockwise); nothing if no image is loaded. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        setImageBitmap(bitmap);
    }

    /** Crops the shown image to the crop box, then reports; with no image it reports an error. */
    public void getCroppedImageAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                CropResult result;
                if (bitmap == null) {
                    result = new CropResult(null, new IllegalStateException("No image loaded"));
                } else {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    // The box is fixed, centred and as large as the ratio allows, where the
                    // library crops to the window the user drags; for example 4000x3000 at 1:1
                    // gives w = 3000, so a 3000x3000 crop from left 500, top 0.
                    if (aspectX > 0 && aspectY > 0) {
                        if ((long) w * aspectY <= (long) h * aspectX) {
                            h = (int) ((long) w * aspectY / aspectX);
                        } else {
                            w = (int) ((long) h * aspectX / aspectY);
                        }
                    }
                    int left = (bitmap.getWidth() - w) / 2;
                    int top = (bitmap.getHeight() - h) / 2;
                    result = new CropResult(Bitmap.createBitmap(bitmap, left, top, w, h), null);
                }
                if (cropListener != null) {
                    cropListener.onCropImageComplete(CropImageView.this, result);
                }
            }
        });
    }
}
