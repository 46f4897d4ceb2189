/** Stand-in for LineColorPicker's OnColorChangedListener, as the app's code calls it. */
package uz.shift.colorpicker;

/** Told the colour the user picked. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
