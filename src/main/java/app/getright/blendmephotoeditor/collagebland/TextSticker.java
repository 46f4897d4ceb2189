/*
 * Draws one line of text centred in a box, above the inherited drawable. The box is the drawable's
 * intrinsic size when both sides are at least MIN_SIZE; otherwise it is the text measured at
 * defaultTextSize plus padding on every side. resizeText sets the paint size so the text fits that
 * box. setTypeface calls it but setText does not, so after a text change resizeText has to be
 * called for the size to follow.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * A sticker that draws one line of text, with colour, typeface and shadow, over its drawable.
 * The box is the drawable's size; a drawable without a usable size (smaller than MIN_SIZE) gets
 * a box that fits the text at the default text size.
 */
public class TextSticker extends Sticker {

    static final int MIN_SIZE = 100;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float defaultTextSize;
    private final int padding;
    private String text = "";

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in pixels: at density 2 the default text size is 64 px and the padding 16 px.
        defaultTextSize = 32 * density;
        padding = Math.round(8 * density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(defaultTextSize);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public CharSequence getText() {
        return text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setShadow(float radius, int color) {
        textPaint.setShadowLayer(radius, 0, 0, color);
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        resizeText();
    }

    /**
     * The paint the text is drawn with (size, colour, typeface and shadow).
     */
    public TextPaint getTextPaint() {
        return textPaint;
    }

    private boolean hasDrawableSize() {
        return drawable != null && drawable.getIntrinsicWidth() >= MIN_SIZE
                && drawable.getIntrinsicHeight() >= MIN_SIZE;
    }

    private float measure(float textSize, boolean height) {
        // The paint's size is saved and restored, so measuring never changes what is drawn.
        float size = textPaint.getTextSize();
        textPaint.setTextSize(textSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Height is descent minus ascent (ascent is negative): the full line height, whatever the
        // characters are.
        float result = height ? metrics.descent - metrics.ascent : textPaint.measureText(text);
        textPaint.setTextSize(size);
        return result;
    }

    @Override
    public int getWidth() {
        if (hasDrawableSize()) {
            return drawable.getIntrinsicWidth();
        }
        // Without a usable drawable, the box follows the text at the default size, so it grows
        // with the text but not with resizeText.
        return (int) Math.ceil(measure(defaultTextSize, false)) + 2 * padding;
    }

    @Override
    public int getHeight() {
        if (hasDrawableSize()) {
            return drawable.getIntrinsicHeight();
        }
        return (int) Math.ceil(measure(defaultTextSize, true)) + 2 * padding;
    }

    /**
     * Sets the largest text size at which the text fits inside the box less its padding.
     */
    public void resizeText() {
        float availableWidth = getWidth() - 2 * padding;
        float availableHeight = getHeight() - 2 * padding;
        // Measures at size 100 and scales linearly: a box 300 px wide, less 32 px of padding, and
        // text 536 px wide at size 100 give 268 / 536 = 0.5, so size 50 if the height allows.
        float scale = availableHeight / measure(100, true);
        float width100 = measure(100, false);
        // Empty text has width 0, so only the height limits the size.
        if (width100 > 0) {
            scale = Math.min(scale, availableWidth / width100);
        }
        // At least 1, so a box smaller than its padding still gets a positive text size.
        textPaint.setTextSize(Math.max(1, 100 * scale));
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // The drawable is drawn first, so the text lies over it.
        super.drawContent(canvas);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // x centres the measured width; y puts the midpoint between ascent and descent on the box
        // centre, so the text sits centred vertically whatever its baseline.
        float x = (getWidth() - textPaint.measureText(text)) / 2f;
        float y = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }
}
