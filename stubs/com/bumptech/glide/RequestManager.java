/** Stand-in for Glide's RequestManager, as the app's code calls it. */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Loads image files or drawable resources into image views, at once on the calling thread. */
public class RequestManager {

    RequestManager() {
    }

    /** A request for the image file at path. */
    public Request load(String path) {
        return new Request(path, 0);
    }

    /** A request for the drawable resource resId. */
    public Request load(Integer resId) {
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
        public Request placeholder(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        /**
         * Sets the image into target: the decoded file, or, if it can't be decoded, the
         * placeholder (or no image when there is none); for a resource request, that drawable.
         */
        public void into(ImageView target) {
            if (path == null) {
                target.setImageResource(resId);
                return;
            }
            // Decodes the whole file at full size on this thread, where Glide loads off the main
            // thread and scales to the view.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null && placeholderRes != 0) {
                target.setImageResource(placeholderRes);
            } else {
                target.setImageBitmap(bitmap);
            }
        }
    }
}
