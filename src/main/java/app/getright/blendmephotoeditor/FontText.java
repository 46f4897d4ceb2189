/*
 * TextView that sets its typeface from a ttf_name attribute in layout XML, loaded through
 * FontCache; only the XML constructor taking two arguments applies it, and not in the layout
 * editor preview.
 */
package app.getright.blendmephotoeditor;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView that applies the font named by the ttf_name attribute. */
public class FontText extends TextView {

    private String ttfName;
    private Context context;

    String className = getClass().getName();

    public FontText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (!this.isInEditMode()) {

            for (int i = 0; i < attrs.getAttributeCount(); i++) {

                // The lookup uses the namespace and name, not the index i, so every pass reads the
                // same value; a font is applied only when ttf_name is present.
                ttfName = attrs.getAttributeValue(
                        "http://schemas.android.com/apk/lib/app.e_shop.util",
                        "ttf_name");

                if (ttfName != null)
                    applyFont();
            }
        }
    }

    public FontText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    public FontText(Context context) {
        super(context);
        this.context = context;
    }

    private void applyFont() {
        Typeface typeface = FontCache.loadTypeface(this.context, this.ttfName);
        // A null typeface from FontCache leaves the default font in place.
        if (typeface != null) {
            setTypeface(typeface);

        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
}
