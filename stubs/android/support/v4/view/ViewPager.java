/** Stand-in for the support library's ViewPager, written for this app's calls. */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Shows the current page at full size and hides every other child (GONE). Pages are made through
 * the adapter when first shown. A horizontal swipe beyond the touch slop moves one page, once per
 * gesture: leftwards to the next page, rightwards to the previous one. The pager needs an id
 * (fragment pages use it as their container); one without an id in the layout gets a generated id.
 */
public class ViewPager extends ViewGroup {

    private final int touchSlop;
    private final SparseArray<View> pages = new SparseArray<>();
    private PagerAdapter adapter;
    private int current;
    private float downX;
    private float downY;
    private boolean paged;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (getId() == NO_ID) {
            // The library's ViewPager keeps NO_ID, and its FragmentPagerAdapter then throws; this
            // stub gives every pager an id.
            setId(View.generateViewId());
        }
    }

    /** Drops the pages of the old adapter and shows page 0 of the new one. */
    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.removePages(this);
        }
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        current = 0;
        showCurrent();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Shows page item, held within the adapter's page range. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        current = Math.max(0, Math.min(item, adapter.getCount() - 1));
        showCurrent();
    }

    public int getCurrentItem() {
        return current;
    }

    /** Makes the current page if needed and hides all other children. */
    private void showCurrent() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        View page = pages.get(current);
        if (page == null) {
            page = adapter.createPage(this, current);
            if (page != null) {
                if (page.getParent() == null) {
                    addView(page);
                }
                pages.put(current, page);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Unlike the library, which lays neighbouring pages side by side off screen, only the
            // current page stays visible, measured and laid out here; pages made earlier are kept
            // and hidden, never dropped.
            child.setVisibility(child == page ? VISIBLE : GONE);
        }
    }

    /** Records the start of a gesture, or turns the page once a horizontal drag passes the slop. */
    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                paged = false;
                return false;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!paged && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    paged = true;
                    // The library scrolls with animation and settles by drag distance and fling
                    // velocity; here a drag past the slop jumps one page at once, with no
                    // animation.
                    setCurrentItem(current + (dx < 0 ? 1 : -1));
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(
                Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }
}
