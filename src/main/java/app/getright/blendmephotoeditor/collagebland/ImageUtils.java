/*
 * Bitmap and file helpers for the blend screens. resizeBitmap and applyBlend each take a bitmap
 * and return one, so they can be chained, for example scaling down and then fading the edges.
 * getRealPath turns a picked Uri into a path that loadBitmap decodes. saveView renders a laid-out
 * view to a PNG in the cache folder and returns that file, or null if the file could not be
 * created.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers of the blend screens: resizing, edge blending, saving a view and reading files.
 */
public class ImageUtils {

    /**
     * Scales the bitmap down, keeping its aspect ratio, so that it fits within maxWidth x
     * maxHeight. A bitmap that already fits is returned as it is.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        // The smaller ratio wins so both sides fit: 4000x3000 into 1000x1000 gives min(0.25,
        // 0.333) = 0.25, so the result is 1000x750.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        // max(1, ...) keeps a very thin bitmap from rounding to a zero side, which
        // createScaledBitmap rejects.
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Returns a new ARGB_8888 bitmap whose edges fade to transparent over n pixels: each pixel's
     * alpha is multiplied by min(1, d / n), d being its distance to the nearest edge. Pixels
     * further than n from every edge are kept. n below 1 counts as 1.
     */
    public static Bitmap applyBlend(Bitmap bitmap, int n) {
        if (n <= 0) {
            n = 1;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // d is the distance to the closest of the four edges; border pixels have d = 0 and
                // become fully transparent.
                int d = Math.min(Math.min(x, y), Math.min(width - 1 - x, height - 1 - y));
                if (d >= n) {
                    continue;
                }
                int i = y * width + x;
                // The unsigned shift reads the alpha byte as 0..255; with n = 10, an opaque pixel
                // at d = 3 gets 255 * 3 / 10 = 76 by integer division.
                int alpha = (pixels[i] >>> 24) * d / n;
                pixels[i] = (alpha << 24) | (pixels[i] & 0x00FFFFFF);
            }
        }
        // The result goes into a new bitmap, so the input bitmap is only read and stays unchanged.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * File path of a picked image: the path of a file Uri, otherwise the media store's data
     * column for the Uri (null if it has none).
     */
    public static String getRealPath(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        // A Uri the resolver cannot query gives a null cursor, and the method then returns null.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Draws the view at its current size into a bitmap and writes it as a PNG file with a new
     * name in the cache folder.
     */
    public static File saveView(Context context, View view) {
        // A view not yet laid out has width or height 0; max(1, ...) keeps createBitmap from
        // failing and yields a 1-pixel image instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = null;
        try {
            // createTempFile adds a unique part to the name, so earlier saves are not overwritten.
            file = File.createTempFile("view_", ".png", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
        } catch (IOException e) {
            // On failure the exception is only printed: the result is null if the file was never
            // created, otherwise the file, possibly incomplete.
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Decodes an image file; null if it cannot be read.
     */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
