/*
 * Holds a filter's display name as given; FilterAdapter reads it to label each row.
 */
package app.getright.blendmephotoeditor.collagebland;

/**
 * A filter as shown in the filter list: its name.
 */
public class FilterItem {
    String name;

    public FilterItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
