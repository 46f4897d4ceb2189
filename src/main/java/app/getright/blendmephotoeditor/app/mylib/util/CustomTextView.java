/*
 * A TextView that sets the RobotoLight typeface from the app's assets, obtained through
 * TypefaceCache, in each of its three constructors.
 */
package app.getright.blendmephotoeditor.app.mylib.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView{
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
    	// If the asset cannot be loaded, the cache returns null, and that null is passed to
    	// setTypeface unchanged.
    	setTypeface(TypefaceCache.get("fonts/RobotoLight.ttf", context));
    }
}
