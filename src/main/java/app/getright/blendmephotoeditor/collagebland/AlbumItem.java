/*
 * Holds one image bucket for display: the constructor stores the name, cover path and count text
 * exactly as passed, and the getters return them unchanged, with no checks for null or empty
 * values.
 */
package app.getright.blendmephotoeditor.collagebland;

/**
 * One image bucket: its name, the path of its cover image and its image count as text.
 */
public class AlbumItem {
    String name;
    String coverPath;
    String imageCount;

    public AlbumItem(String name, String coverPath, String imageCount) {
        this.name = name;
        this.coverPath = coverPath;
        this.imageCount = imageCount;
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getImageCount() {
        return imageCount;
    }
}
