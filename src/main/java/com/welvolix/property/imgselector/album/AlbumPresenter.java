/*
 * Runs one media store query per start call on an AsyncTask and hands the resulting list to the
 * view on the main thread in onPostExecute. queryImages builds the list. It asks only for the four
 * mime types in SELECTION_ARGS, orders by DATE_ADDED descending, and keeps a row only if its DATA
 * path is non-null and names an existing file. The constructor registers the presenter with the
 * view, so the view has its presenter as soon as the presenter is built.
 */
package com.welvolix.property.imgselector.album;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures (JPEG, PNG, GIF, WebP) from the media store, newest first, off the
 * main thread, and hands their file paths to the view. Entries whose file is gone are left out.
 */
public class AlbumPresenter implements AlbumContract.Presenter {

    private static final String[] PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
    /**
     * Four placeholders, one for each entry of SELECTION_ARGS in the same order; a new type needs
     * both a placeholder and an argument.
     */
    private static final String SELECTION = MediaStore.Images.Media.MIME_TYPE + "=? or "
            + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
            + MediaStore.Images.Media.MIME_TYPE + "=?";
    private static final String[] SELECTION_ARGS = {"image/jpeg", "image/png", "image/gif", "image/webp"};

    private final ContentResolver mResolver;
    private final AlbumContract.View mView;

    public AlbumPresenter(ContentResolver resolver, AlbumContract.View view) {
        mResolver = resolver;
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        new AsyncTask<Void, Void, List<String>>() {
            @Override
            protected List<String> doInBackground(Void... params) {
                return queryImages();
            }

            @Override
            protected void onPostExecute(List<String> paths) {
                mView.showImages(paths);
            }
        }.execute();
    }

    List<String> queryImages() {
        List<String> paths = new ArrayList<String>();
        Cursor cursor = mResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, SELECTION,
                SELECTION_ARGS, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list rather than an error, so the view still gets an answer
        // and shows its empty text.
        if (cursor == null) {
            return paths;
        }
        try {
            int data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(data);
                // A row is skipped when its path is null or its file is gone; this costs one file
                // check per row.
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } finally {
            // Closed in finally so that a missing column from getColumnIndexOrThrow still releases
            // the cursor.
            cursor.close();
        }
        return paths;
    }
}
