/*
 * Stand-in for the device's MediaStore provider (authority "media"): it answers
 * MediaStore.Images.Media.EXTERNAL_CONTENT_URI from the picture files of one folder, in name order,
 * and deletes a picture file by its path ("_data=?"), wherever it lies. The start and the tests register it; the app's manifest does
 * not.
 */
package stubs.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;

public class FolderMediaProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    /**
     * The folder whose pictures are served; null serves none.
     */
    public static File folder;

    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DISPLAY_NAME};

    @Override
    public boolean onCreate() {
        return true;
    }

    static boolean isPicture(File file) {
        return file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|bmp|gif)");
    }

    static File[] pictures() {
        File[] files = folder == null ? null : folder.listFiles(FolderMediaProvider::isPicture);
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        File[] files = pictures();
        for (int i = 0; i < files.length; i++) {
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = value(columns[c], i, files[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, int index, File file) {
        switch (column) {
            case MediaStore.Images.Media._ID:
                // The id is the row's place in the sorted list, so it shifts when files are added
                // or removed; the real provider's ids stay fixed.
                return index + 1;
            case MediaStore.Images.Media.DATA:
                return file.getAbsolutePath();
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                return file.getParentFile().getName();
            case MediaStore.Images.Media.DISPLAY_NAME:
                return file.getName();
            default:
                return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (String path : selectionArgs == null ? new String[0] : selectionArgs) {
            File file = new File(path);
            if (isPicture(file) && file.delete()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/image";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("pictures are added to the folder, not inserted");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
