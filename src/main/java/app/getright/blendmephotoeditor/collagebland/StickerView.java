/*
 * Holds stickers in draw order above the layout's children, tracks a current sticker that gets a
 * border, and moves stickers by touch. dispatchDraw draws the children, then the stickers from
 * first to last, then the border of currentSticker. onTouchEvent hit-tests from last to first, so
 * the sticker drawn on top wins. Between down and up, touchedSticker is the sticker being dragged,
 * and each move translates its matrix. On up, the listener hears a drag end if the finger
 * travelled past the touch slop, otherwise a click.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout that draws stickers over its children. A touch selects the topmost sticker under the
 * finger and a drag moves it. When locked, touches do nothing and no selection border is drawn;
 * when constrained, a dragged sticker's centre stays inside the view.
 */
public class StickerView extends FrameLayout {

    /**
     * Told about what the user does to a sticker.
     */
    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /**
     * List order is z-order: later entries draw above earlier ones.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * currentSticker carries the border; touchedSticker is set only while a finger that landed on
     * a sticker is down.
     */
    private Sticker currentSticker;
    private Sticker touchedSticker;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    private boolean dragged;
    /**
     * down* is where the gesture began and feeds the slop test; last* is the previous event and
     * feeds the step-by-step move.
     */
    private float downX, downY, lastX, lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    /**
     * Adds the sticker centred in the view and selects it.
     */
    public void addSticker(Sticker sticker) {
        // Centring uses the current view size, so a 200x200 sticker added before layout, when the
        // size is 0, lands at (-100, -100).
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /**
     * The sticker need not be in the list; dispatchDraw only borders a current sticker that is.
     */
    public void selectSticker(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * Returns the live list, so a caller's changes alter what is drawn and hit-tested.
     */
    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        // Takes effect on the next move; a sticker already outside is only pulled back once it is
        // dragged.
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The contains check means a current sticker removed from the list gets no border.
        if (currentSticker != null && !locked && stickers.contains(currentSticker)) {
            float w = currentSticker.getWidth();
            float h = currentSticker.getHeight();
            // The box corners in order around the box, mapped through the matrix, so the border
            // follows any rotation or scale in it.
            float[] corners = {0, 0, w, 0, w, h, 0, h};
            currentSticker.getMatrix().mapPoints(corners);
            for (int i = 0; i < 8; i += 2) {
                // (i + 2) % 8 wraps back to the first corner and closes the outline: i = 6 joins
                // (0, h) to (0, 0).
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false declines the gesture, so its further events do not arrive here.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedSticker = null;
                // Searching from the end finds the topmost sticker first, since later stickers are
                // drawn over earlier ones.
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        touchedSticker = stickers.get(i);
                        // A down on empty space leaves the previous current sticker and its border
                        // in place.
                        currentSticker = touchedSticker;
                        break;
                    }
                }
                dragged = false;
                downX = lastX = x;
                downY = lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedSticker != null) {
                    // The move is relative to the last event, so the sticker keeps its offset from
                    // the finger.
                    touchedSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                    if (constrained) {
                        float[] center = touchedSticker.getMappedCenter();
                        // Clamping the mapped centre to the view and shifting back by the
                        // difference stops the centre at the edge: a centre x of -30 is shifted by
                        // +30 to 0.
                        float cx = Math.max(0, Math.min(getWidth(), center[0]));
                        float cy = Math.max(0, Math.min(getHeight(), center[1]));
                        touchedSticker.getMatrix().postTranslate(cx - center[0], cy - center[1]);
                    }
                    // Slop is measured from the down point, not the last event, so many small
                    // moves still add up to a drag; once set, dragged stays true for the rest of
                    // the gesture.
                    if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        dragged = true;
                    }
                    invalidate();
                }
                // last* updates even when no sticker is touched, which keeps the next delta
                // correct.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (touchedSticker != null && listener != null) {
                    if (dragged) {
                        listener.onStickerDragFinished(touchedSticker);
                    } else {
                        listener.onStickerClicked(touchedSticker);
                    }
                }
                touchedSticker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel reports nothing to the listener.
                touchedSticker = null;
                break;
            default:
                break;
        }
        // Returning true for every action keeps the gesture coming here, downs on empty space
        // included.
        return true;
    }
}
