/** Stand-in for the support library's AppCompatTextView (short name z), written for this app's calls. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A plain TextView. */
public class z extends TextView {

    public z(Context context) {
        super(context);
    }

    public z(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public z(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
