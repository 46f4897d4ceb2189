/** Stand-in for SmartTabLayout's FragmentPagerItems (short name c), as the app's code calls it. */
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;

import java.util.ArrayList;

/** The list of pages, in order. */
public class c extends ArrayList<a> {

    public c(Context context) {
    }
}
