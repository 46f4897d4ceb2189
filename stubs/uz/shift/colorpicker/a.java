/** Stand-in for LineColorPicker's OnColorChangedListener (short name a), as the app's code calls it. */
package uz.shift.colorpicker;

/** Told the colour the user picked. */
public interface a {
    void a(int color);
}
