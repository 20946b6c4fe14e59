package com.welvolix.property.easyphotopicker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands the camera app a content:// address for the file that EasyImage wants the photo written
 * to (file:// addresses may not leave the app since Android 7). Only files under the folders
 * EasyImage writes to are served.
 */
public class EasyImageFileProvider extends ContentProvider {

    /**
     * A provider declared with this same authority string is the one Android routes these
     * addresses to.
     */
    static String authority(Context context) {
        return context.getPackageName() + ".easyphotopicker.fileprovider";
    }

    /** content://AUTHORITY/ABSOLUTE_PATH */
    static Uri uriForFile(Context context, File file) {
        // The path is percent-encoded with slashes kept, so "/x/My Pics/a.jpg" becomes
        // "/x/My%20Pics/a.jpg"; uri.getPath() in fileFor decodes it back.
        return new Uri.Builder().scheme("content").authority(authority(context))
                .encodedPath(Uri.encode(file.getAbsolutePath(), "/")).build();
    }

    @Override
    public boolean onCreate() {
        // No setup is done here; the context is only read later, when a request arrives.
        return true;
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        File file = new File(uri.getPath());
        try {
            // The canonical form resolves ".." and links, so "root/../other" is judged by where it
            // really points.
            String path = file.getCanonicalPath();
            for (File root : EasyImage.allowedRoots(getContext())) {
                // The added separator stops root "/a/b" from matching "/a/bc/x", and it also
                // excludes the root folder itself.
                if (root != null && path.startsWith(root.getCanonicalPath() + File.separator)) {
                    return file;
                }
            }
        } catch (java.io.IOException e) {
            // Failing to resolve a path is reported like a missing file, so callers see a single
            // kind of failure.
            throw new FileNotFoundException(e.getMessage());
        }
        throw new FileNotFoundException("not served: " + uri);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode string, such as "r" or "rw", is parsed into open flags; the camera needs write
        // access.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            // Addresses outside the allowed roots give no cursor rather than an exception.
            return null;
        }
        // The display name and size columns are what a receiving app commonly asks of an openable
        // address.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        // Only a ".png" ending (in any case) gives PNG; every other name, or none, is reported as
        // JPEG.
        return name != null && name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read/write of existing files only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read/write of existing files only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read/write of existing files only");
    }
}
