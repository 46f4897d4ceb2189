/*
 * Supplies the filter list and the GPUImage filter for each list position. getFilterItems builds
 * one FilterItem per entry of NAMES, and getFilter maps the same index to a new filter object, so
 * both depend on NAMES and the switch keeping the same order.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.app.Activity;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/**
 * The photo filters of the overlay editor. Position i of getFilterItems is the filter that
 * getFilter(i) returns.
 */
public class FilterUtils {

    /**
     * Index 0, "Normal", falls to the default case, the plain GPUImageFilter that leaves the image
     * unchanged.
     */
    private static final String[] NAMES = {"Normal", "Grayscale", "Sepia", "Invert", "Contrast", "Brightness"};

    public static ArrayList<FilterItem> getFilterItems() {
        ArrayList<FilterItem> items = new ArrayList<>();
        for (String name : NAMES) {
            items.add(new FilterItem(name));
        }
        return items;
    }

    /**
     * Filter at list position i; positions outside the list give the identity filter.
     */
    public static GPUImageFilter getFilter(int i, Activity activity) {
        // For example, i = 4 ("Contrast") gives a contrast filter at 1.5, while -1 or 6 give the
        // plain filter; every call builds a new filter object.
        switch (i) {
            case 1:
                return new GPUImageGrayscaleFilter();
            case 2:
                return new GPUImageSepiaFilter();
            case 3:
                return new GPUImageColorInvertFilter();
            case 4:
                return new GPUImageContrastFilter(1.5f);
            case 5:
                return new GPUImageBrightnessFilter(0.3f);
            default:
                return new GPUImageFilter();
        }
    }
}
