/** Stand-in for SmartTabLayout's FragmentPagerItems, as the app's code calls it. */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;

import java.util.ArrayList;

/** The list of pages, in order. */
public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    /**
     * context is ignored here.
     */
    public FragmentPagerItems(Context context) {
    }
}
