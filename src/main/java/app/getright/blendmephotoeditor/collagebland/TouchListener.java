/*
 * Lets the user both choose and move a photo in BlendActivity. On down, it publishes the
 * container's bitmap and overlay view to BlendActivity's static fields and enables the opacity
 * bar, so later bar changes apply to this photo. Each move then shifts the container by the raw
 * finger delta.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.getright.blendmephotoeditor.BlendActivity;

/**
 * Set on a photo container of BlendActivity (child 0 the hidden photo, child 1 the blended
 * image). A touch makes this photo the one the opacity bar blends; a drag moves the container.
 */
public class TouchListener implements View.OnTouchListener {

    private float lastX;
    private float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewGroup container = (ViewGroup) view;
                ImageView photo = (ImageView) container.getChildAt(0);
                // Child 0 must hold a BitmapDrawable, or the cast throws.
                BlendActivity.sourceBitmap = ((BitmapDrawable) photo.getDrawable()).getBitmap();
                BlendActivity.overlayImage = (ImageView) container.getChildAt(1);
                if (BlendActivity.opacitySeekBar != null) {
                    BlendActivity.opacitySeekBar.setEnabled(true);
                }
                // Raw screen coordinates are used because getX and getY are relative to the view,
                // which itself moves during the drag.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(view.getX() + event.getRawX() - lastX);
                view.setY(view.getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        return true;
    }
}
