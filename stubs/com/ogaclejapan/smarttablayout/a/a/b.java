/** Stand-in for SmartTabLayout's FragmentPagerItemAdapter (short name b), as the app's code calls it. */
package com.ogaclejapan.smarttablayout.a.a;

import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.o;
import android.support.v4.a.u;

/**
 * Pager adapter over a page list. Each page's fragment is a new instance of its class, with
 * arguments holding the int "position", the page's index.
 */
public class b extends u {

    /** Argument key of the page index. */
    public static final String POSITION = "position";

    private final c pages;

    public b(o fragmentManager, c pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public int b() {
        return pages.size();
    }

    @Override
    public j a(int position) {
        j fragment;
        try {
            fragment = pages.get(position).fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create page " + position, e);
        }
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        fragment.g(args);
        return fragment;
    }
}
