/*
 * An AppCompatTextView that applies the RobotoLight typeface from the app's assets, as returned by
 * FontCache.get, in each of its three constructors.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
            super(context);
    applyTypeface(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
    applyTypeface(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
    applyTypeface(context);
    }

    private void applyTypeface(Context context) {
    	// This runs after the superclass constructor, so it replaces any typeface chosen by XML
    	// attributes or the style.
    	setTypeface(FontCache.get("fonts/RobotoLight.ttf", context));
    }
}
