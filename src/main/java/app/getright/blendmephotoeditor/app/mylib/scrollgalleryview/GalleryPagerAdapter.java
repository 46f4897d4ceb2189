package app.getright.blendmephotoeditor.app.mylib.scrollgalleryview;

import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.o;
import android.support.v4.a.u;

import java.util.List;

public class GalleryPagerAdapter extends u {

    private List<ImageLoaderBuilder> items;
    private boolean zoomEnabled = true;

    public GalleryPagerAdapter(o fm, List<ImageLoaderBuilder> items, boolean zoomEnabled) {
        super(fm);
        this.items = items;
        this.zoomEnabled = zoomEnabled;
    }

    /**
     * Every page gets the same zoom flag, stored under the "zoom" argument key.
     */
    private j createPage(ImageLoaderBuilder item) {

        GalleryFragment fragment = new GalleryFragment();
        fragment.setImageLoader(item);
        Bundle args = new Bundle();
        args.putBoolean("zoom", zoomEnabled);
        fragment.g(args);
        return fragment;

    }

    @Override
    public j a(int i) {
        // Positions at or past the list size yield null instead of throwing.
        return i < items.size() ? createPage(items.get(i)) : null;
    }

    @Override
    public int b() {
        return items.size();
    }
}
