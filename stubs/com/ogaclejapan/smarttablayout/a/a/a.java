/** Stand-in for SmartTabLayout's FragmentPagerItem (short name a), as the app's code calls it. */
package com.ogaclejapan.smarttablayout.a.a;

import android.support.v4.a.j;

/** One page: a title and the fragment class that fills it. */
public class a {

    final String title;
    final Class<? extends j> fragmentClass;

    private a(String title, Class<? extends j> fragmentClass) {
        this.title = title;
        this.fragmentClass = fragmentClass;
    }

    /** A page of the fragment class fragmentClass (needs a public no-argument constructor). */
    public static a a(String title, Class<? extends j> fragmentClass) {
        return new a(title, fragmentClass);
    }
}
