/** Stand-in for SmartTabLayout's FragmentPagerItem, as the app's code calls it. */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.support.v4.app.Fragment;

/** One page: a title and the fragment class that fills it. */
public class FragmentPagerItem {

    final String title;
    final Class<? extends Fragment> fragmentClass;

    private FragmentPagerItem(String title, Class<? extends Fragment> fragmentClass) {
        this.title = title;
        this.fragmentClass = fragmentClass;
    }

    /** A page of the fragment class fragmentClass (needs a public no-argument constructor). */
    public static FragmentPagerItem of(String title, Class<? extends Fragment> fragmentClass) {
        return new FragmentPagerItem(title, fragmentClass);
    }
}
