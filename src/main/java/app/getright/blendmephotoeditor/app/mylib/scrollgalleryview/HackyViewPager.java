/*
 * A ViewPager whose swiping can be switched off. While locked, it neither intercepts nor consumes
 * touches, which leaves them to the child views. Otherwise it behaves as a normal pager.
 */
package app.getright.blendmephotoeditor.app.mylib.scrollgalleryview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

	private boolean locked = false;

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HackyViewPager(Context context) {
		super(context);
	}

	public boolean isLocked() {
		return locked;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean allow = false;
		if (!locked) {
			try {
				allow = super.onInterceptTouchEvent(event);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		return allow;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return !locked && super.onTouchEvent(event);
	}

	public void setLocked(boolean locked) {
		this.locked = locked;

	}

}
