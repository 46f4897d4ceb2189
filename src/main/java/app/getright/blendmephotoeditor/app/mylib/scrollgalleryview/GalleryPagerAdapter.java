/*
 * Supplies a ViewPager with one new GalleryFragment per ImageLoaderBuilder in the given list. Each
 * fragment gets its loader and a "zoom" argument copied from the adapter's flag.
 */
package app.getright.blendmephotoeditor.app.mylib.scrollgalleryview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class GalleryPagerAdapter extends FragmentPagerAdapter {

    /**
     * The adapter keeps the caller's list itself, so getCount and getItem see its size at the
     * moment of each call.
     */
    private List<ImageLoaderBuilder> items;
    private boolean zoomEnabled = true;

    public GalleryPagerAdapter(FragmentManager fm, List<ImageLoaderBuilder> items, boolean zoomEnabled) {
        super(fm);
        this.items = items;
        this.zoomEnabled = zoomEnabled;
    }

    private Fragment createPage(ImageLoaderBuilder item) {

        GalleryFragment fragment = new GalleryFragment();
        fragment.setImageLoader(item);
        Bundle args = new Bundle();
        args.putBoolean("zoom", zoomEnabled);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public Fragment getItem(int i) {
        // An index past the end returns null rather than throwing.
        return i < items.size() ? createPage(items.get(i)) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
