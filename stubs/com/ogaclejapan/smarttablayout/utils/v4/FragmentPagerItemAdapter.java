/** Stand-in for SmartTabLayout's FragmentPagerItemAdapter, as the app's code calls it. */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter over a page list. Each page's fragment is a new instance of its class, with
 * arguments holding the int "position", the page's index.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    /** Argument key of the page index. */
    public static final String POSITION = "position";

    private final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager fragmentManager, FragmentPagerItems pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    /**
     * getPageTitle is not overridden, so titles come back null, where the library returns each
     * page's title.
     */
    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        try {
            fragment = pages.get(position).fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create page " + position, e);
        }
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
}
