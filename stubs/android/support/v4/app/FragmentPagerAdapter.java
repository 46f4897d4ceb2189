/** Stand-in for the support library's FragmentPagerAdapter, written for this app's calls. */
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter whose pages are fragments. Each page's fragment is added straight into the pager
 * (the pager's id is the container id) with a FragmentManager transaction run at once, so the
 * pager must be in the activity's view hierarchy. A fragment's view exists only once the activity
 * has finished onCreate; before that the page stays empty until the pager asks again.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of page position. */
    public abstract Fragment getItem(int position);

    @Override
    public View createPage(ViewGroup pager, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            fragments.put(position, fragment);
            // The library tags each page from the pager id and position and commits in
            // finishUpdate; here each page is committed at once, untagged.
            fragmentManager.manager.beginTransaction().add(pager.getId(), fragment).commitNow();
        }
        return fragment.getView();
    }

    @Override
    public void removePages(ViewGroup pager) {
        if (fragments.size() > 0) {
            android.app.FragmentTransaction transaction = fragmentManager.manager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                transaction.remove(fragments.valueAt(i));
            }
            transaction.commitNow();
            fragments.clear();
        }
    }
}
