/*
 * Base of every sticker: a drawable plus a placement matrix. The size comes from the drawable's
 * intrinsic size, or DEFAULT_SIZE when it has none. All geometry works in the sticker's own box,
 * from (0, 0) to that size. draw concatenates the matrix and calls drawContent, which subclasses
 * override. contains and getMappedCenter convert between box and view coordinates through the same
 * matrix, so StickerView can hit-test, move and clamp a sticker just by editing its matrix.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * A drawable placed on a StickerView by a matrix that maps its own box (0, 0, width, height)
 * into view coordinates.
 */
public abstract class Sticker {

    /** Size used for a drawable without an intrinsic size. */
    static final int DEFAULT_SIZE = 200;

    protected Drawable drawable;
    protected final Matrix matrix = new Matrix();

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getWidth() {
        int width = drawable == null ? -1 : drawable.getIntrinsicWidth();
        // Drawables without an intrinsic size report -1, as a ColorDrawable does, so such a
        // sticker gets a 200x200 box.
        return width > 0 ? width : DEFAULT_SIZE;
    }

    public int getHeight() {
        int height = drawable == null ? -1 : drawable.getIntrinsicHeight();
        return height > 0 ? height : DEFAULT_SIZE;
    }

    /**
     * Draws the sticker at its placement.
     */
    public void draw(Canvas canvas) {
        // save and restore undo the concat, so whatever is drawn after this sticker is not
        // shifted.
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Draws the sticker in its own box; the canvas is already transformed by the matrix.
     */
    protected void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
    }

    /**
     * Whether the view point (x, y) falls inside the placed sticker.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix with zero scale cannot be inverted; such a sticker never counts as touched.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    /**
     * Centre of the placed sticker in view coordinates.
     */
    public float[] getMappedCenter() {
        // The centre of the unplaced box, for example (100, 100) for a 200x200 box, mapped through
        // the matrix.
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }
}
