/** Stand-in for the support library's PagerAdapter, written for this app's calls. */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/** Gives a ViewPager its page count and page views. */
public abstract class PagerAdapter {

    /**
     * Unlike the library's, this adapter has no instantiateItem, destroyItem or isViewFromObject.
     */
    public abstract int getCount();

    /**
     * Returns the view of page position for the pager; the pager adds it as a child if it has no
     * parent yet. Null means the page has no view yet; the pager asks again when it shows the page.
     */
    public abstract View createPage(ViewGroup pager, int position);

    /** Drops the pages this adapter made for the pager; called when the pager gets another adapter. */
    public void removePages(ViewGroup pager) {
    }
}
