/** Host stand-in for the device's media store (the "media" content provider), for running the app off a device. */
package host.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Answers MediaStore.Images queries from the image files (.jpg, .jpeg, .png) under root, searched
 * through all its subfolders. An image's id is its place (from 1) in the list of all of them
 * sorted by absolute path, so ids stay the same while the set of files does. Its bucket is its
 * parent folder. Columns: _id, bucket_id, bucket_display_name, _data, date_added (the file's last
 * modified time in seconds). The only selection understood is "bucket_display_name =?", and the
 * only sort order "date_added" (ascending); without one the rows come in id order. The item Uri
 * content://media/external/images/media/<id> answers that one row and opens the file read-only.
 */
public class FolderMediaStore extends ContentProvider {

    /** The folder whose images the store lists. */
    public static File root;

    private static final String[] COLUMNS = {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED};

    /** The item Uri of file, or null if it is not one of the store's images. */
    public static Uri uriOf(File file) {
        int index = images().indexOf(file.getAbsoluteFile());
        // Adding or removing an image shifts later ids here; the real store's ids stay with their
        // rows.
        return index < 0 ? null : ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, index + 1);
    }

    /** All images under root, sorted by absolute path; an image's id is its index + 1. */
    private static List<File> images() {
        List<File> images = new ArrayList<>();
        if (root != null) {
            collect(root.getAbsoluteFile(), images);
        }
        Collections.sort(images);
        return images;
    }

    private static void collect(File folder, List<File> images) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, images);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(file);
            }
        }
    }

    /** The image of an item Uri, or null if the Uri names no image. */
    private static File imageOf(Uri uri) {
        List<File> images = images();
        long id = ContentUris.parseId(uri);
        return id >= 1 && id <= images.size() ? images.get((int) id - 1) : null;
    }

    private static boolean isItem(Uri uri) {
        return uri.getPathSegments().size() == MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPathSegments().size() + 1;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        final List<File> images = images();
        List<Integer> ids = new ArrayList<>();
        for (int id = 1; id <= images.size(); id++) {
            File file = images.get(id - 1);
            if (isItem(uri) && id != ContentUris.parseId(uri)) {
                continue;
            }
            // Any non-null selection is read as bucket_display_name = selectionArgs[0], whatever
            // its text, where the real provider runs it as SQL.
            if (selection != null && !file.getParentFile().getName().equals(selectionArgs[0])) {
                continue;
            }
            ids.add(id);
        }
        // Any other sort order, such as "date_added DESC", leaves id order, where the real
        // provider sorts by it as SQL ORDER BY.
        if (MediaStore.Images.Media.DATE_ADDED.equals(sortOrder)) {
            // Stable, so images added in the same second stay in id order.
            Collections.sort(ids, new Comparator<Integer>() {
                @Override
                public int compare(Integer a, Integer b) {
                    return Long.compare(dateAdded(images.get(a - 1)), dateAdded(images.get(b - 1)));
                }
            });
        }
        MatrixCursor cursor = new MatrixCursor(columns, ids.size());
        for (int id : ids) {
            File file = images.get(id - 1);
            File parent = file.getParentFile();
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case MediaStore.Images.Media._ID:
                        row[c] = (long) id;
                        break;
                    case MediaStore.Images.Media.BUCKET_ID:
                        row[c] = (long) parent.getAbsolutePath().hashCode();
                        break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                        row[c] = parent.getName();
                        break;
                    case MediaStore.Images.Media.DATA:
                        row[c] = file.getAbsolutePath();
                        break;
                    case MediaStore.Images.Media.DATE_ADDED:
                        row[c] = dateAdded(file);
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown column " + columns[c]);
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** The file's last modified time in seconds. */
    private static long dateAdded(File file) {
        return file.lastModified() / 1000;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = imageOf(uri);
        if (file == null) {
            throw new FileNotFoundException("No image " + uri);
        }
        // The mode is ignored and the file always opens read-only; the real store also opens items
        // for writing.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Always null, where the real store gives each image's MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes all throw here, where the real store adds, removes and edits rows.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
