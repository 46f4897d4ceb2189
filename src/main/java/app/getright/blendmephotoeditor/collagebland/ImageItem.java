/*
 * Public-field holder for one image in the grid: its id, display name, file path and the grid's
 * mutable selected flag.
 */
package app.getright.blendmephotoeditor.collagebland;

/**
 * One image of a bucket as listed in the selection grid.
 */
public class ImageItem {
    public long id;
    public String name;
    public String path;
    public boolean selected;

    public ImageItem(long id, String name, String path, boolean selected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.selected = selected;
    }
}
