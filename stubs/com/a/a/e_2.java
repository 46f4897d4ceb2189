/** Stand-in for the image loader (Glide's request manager, short name e) as the app's code calls it. */
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Loads image files or drawable resources into image views, at once on the calling thread. */
public class e_2 {

    private e_2() {
    }

    /** The loader. */
    public static e_2 b(Context context) {
        return new e_2();
    }

    /** A request for the image file at path. */
    public Request a(String path) {
        return new Request(path, 0);
    }

    /** A request for the drawable resource resId. */
    public Request a(Integer resId) {
        return new Request(null, resId);
    }

    /** One load of a file or a resource. */
    public static class Request {

        private final String path;
        private final int resId;
        private int placeholderRes;

        Request(String path, int resId) {
            this.path = path;
            this.resId = resId;
        }

        /** The drawable shown when the file can't be decoded. */
        public Request a(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        /**
         * Sets the image into target: the decoded file, or, if it can't be decoded, the
         * placeholder (or no image when there is none); for a resource request, that drawable.
         */
        public void a(ImageView target) {
            if (path == null) {
                target.setImageResource(resId);
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null && placeholderRes != 0) {
                target.setImageResource(placeholderRes);
            } else {
                target.setImageBitmap(bitmap);
            }
        }
    }
}
