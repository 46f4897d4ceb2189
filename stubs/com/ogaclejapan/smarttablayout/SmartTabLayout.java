/** Stand-in for SmartTabLayout, as the app's code calls it. */
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of tabs, one per page of a ViewPager, made by the custom tab view provider. Tapping a tab
 * shows its page.
 */
public class SmartTabLayout extends LinearLayout {

    /** Makes the tab view of one page. */
    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }

    private TabProvider tabProvider;

    public SmartTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Sets what makes the tab views; call before setViewPager. */
    public void setCustomTabView(TabProvider provider) {
        tabProvider = provider;
    }

    /** Replaces the tabs with one per page of pager's adapter. */
    public void setViewPager(final ViewPager pager) {
        // Swipes change no tab state here; the library moves its indicator with the pager.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // With no provider set this throws NullPointerException; the library uses title
            // TextViews.
            View tab = tabProvider.createTabView(this, position, adapter);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            addView(tab);
        }
    }
}
