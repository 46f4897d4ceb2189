/*
 * Pairs a sticker name with a picked flag; through its methods only the flag changes, via
 * setSelected, while the name stays as constructed.
 */
package app.getright.blendmephotoeditor.collagebland;

/**
 * A named entry (a sticker drawable name) and whether it is picked.
 */
public class CropItem {
    String name;
    boolean selected;

    public CropItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
