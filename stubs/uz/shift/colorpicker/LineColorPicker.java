/** Stand-in for LineColorPicker, as the app's code calls it. */
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws its colours as equal vertical stripes side by side. Lifting a touch at x picks the stripe
 * under x and tells the listener its colour.
 */
public class LineColorPicker extends View {

    private final Paint paint = new Paint();
    private int[] colors = new int[0];
    private OnColorChangedListener listener;

    public LineColorPicker(Context context) {
        super(context);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = colors.length;
        for (int i = 0; i < n; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect((float) getWidth() * i / n, 0, (float) getWidth() * (i + 1) / n, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = colors.length;
        if (event.getAction() == MotionEvent.ACTION_UP && n > 0 && getWidth() > 0) {
            int index = (int) (event.getX() * n / getWidth());
            index = Math.max(0, Math.min(n - 1, index));
            if (listener != null) {
                listener.onColorChanged(colors[index]);
            }
        }
        return true;
    }
}
