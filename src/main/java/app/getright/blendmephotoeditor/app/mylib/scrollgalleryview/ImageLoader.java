/*
 * Contract for loading a full image or a thumbnail into a given ImageView. The implementation
 * calls the supplied callback once loading completes.
 */
package app.getright.blendmephotoeditor.app.mylib.scrollgalleryview;

import android.widget.ImageView;

public interface ImageLoader {

    void loadThumbnail(android.content.Context context, ImageView container, LoadCallback loadCallback);

    void loadImage(android.content.Context context, ImageView container, LoadCallback loadCallback);
    
    public interface LoadCallback {
    	void onLoadComplete();
    }
}
