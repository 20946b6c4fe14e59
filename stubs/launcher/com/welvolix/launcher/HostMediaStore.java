// The host's media store (not app code): under Robolectric no device lists its pictures, so this
// provider answers the "media" authority the way MediaStore.Images.Media does for the picture
// files that lie under the shared Pictures folder: _id, _data (path), date_added, mime_type,
// display name, size; a selection on mime_type ("mime_type=? or ...") is honoured, newest first.
// Registered by the launcher and by tests: Robolectric.setupContentProvider(HostMediaStore.class, "media").
package com.welvolix.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostMediaStore extends ContentProvider {

    private static final Map<String, String> TYPES = new HashMap<String, String>();

    static {
        TYPES.put("jpg", "image/jpeg");
        TYPES.put("jpeg", "image/jpeg");
        TYPES.put("png", "image/png");
        TYPES.put("gif", "image/gif");
        TYPES.put("webp", "image/webp");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The folder whose pictures the store lists. */
    public static File picturesDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> files = new ArrayList<File>();
        collect(picturesDir(), files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        // A selection that mentions mime_type is not parsed; its selectionArgs are taken as the
        // wanted types.
        List<String> wanted = selection != null && selection.contains(MediaStore.Images.Media.MIME_TYPE)
                && selectionArgs != null ? Arrays.asList(selectionArgs) : null;
        long id = 1;
        for (File f : files) {
            String type = type(f);
            if (wanted != null && !wanted.contains(type)) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                String c = columns[i];
                if (c.equals(MediaStore.Images.Media._ID)) {
                    row[i] = id;
                } else if (c.equals(MediaStore.Images.Media.DATA)) {
                    row[i] = f.getAbsolutePath();
                } else if (c.equals(MediaStore.Images.Media.DATE_ADDED)) {
                    row[i] = f.lastModified() / 1000;
                } else if (c.equals(MediaStore.Images.Media.MIME_TYPE)) {
                    row[i] = type;
                } else if (c.equals(MediaStore.Images.Media.DISPLAY_NAME)) {
                    row[i] = f.getName();
                } else if (c.equals(MediaStore.Images.Media.SIZE)) {
                    row[i] = f.length();
                }
            }
            cursor.addRow(row);
            id++;
        }
        return cursor;
    }

    private static void collect(File dir, List<File> into) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File f : list) {
            if (f.isDirectory()) {
                collect(f, into);
            } else if (type(f) != null && f.length() > 0) {
                into.add(f);
            }
        }
    }

    private static String type(File f) {
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : TYPES.get(name.substring(dot + 1).toLowerCase());
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/image";
    }

    /**
     * Unlike the platform's provider, insert, delete and update here change nothing.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
