package com.welvolix.property.imgselector;

import android.app.Activity;
import android.content.Intent;

import com.welvolix.property.imgselector.album.AlbumActivity;

/**
 * Opens the album (AlbumActivity) for a result: the caller's onActivityResult gets request code
 * {@link #REQUEST_SELECT_IMAGE} and, with RESULT_OK, the picked files' paths as a string
 * ArrayList under {@link #SELECTED_RESULT}. Settings are chained before {@link #startSelect}.
 */
public class ImageSelector {

    /**
     * Callers match this code in onActivityResult, so it must not clash with their own request
     * codes.
     */
    public static final int REQUEST_SELECT_IMAGE = 4132;
    public static final String SELECTED_RESULT = "selected_result";

    /** One picture: a tap returns it at once. */
    public static final int SINGLE_MODE = 0;
    /** Several pictures, up to the max count, returned with the done button. */
    public static final int MULTI_MODE = 1;

    public static final String EXTRA_SELECT_MODEL = "imgselector.select_model";
    public static final String EXTRA_MAX_COUNT = "imgselector.max_count";
    public static final String EXTRA_GRID_COLUMNS = "imgselector.grid_columns";
    public static final String EXTRA_SHOW_CAMERA = "imgselector.show_camera";
    public static final String EXTRA_TOOLBAR_COLOR = "imgselector.toolbar_color";

    /**
     * There is one shared instance, so settings carry over between calls. A later caller inherits
     * earlier settings unless it sets them again.
     */
    private static ImageSelector sInstance;

    private int selectModel = MULTI_MODE;
    private int maxCount = 9;
    private int gridColumns = 3;
    private boolean showCamera = false;
    /**
     * 0 means keep the layout's toolbar colour. AlbumActivity applies only non-zero values, so
     * colour 0 itself cannot be chosen.
     */
    private int toolbarColor = 0;

    public static ImageSelector getInstance() {
        if (sInstance == null) {
            sInstance = new ImageSelector();
        }
        return sInstance;
    }

    public ImageSelector setSelectModel(int selectModel) {
        this.selectModel = selectModel;
        return this;
    }

    public ImageSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImageSelector setGridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
        return this;
    }

    public ImageSelector setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImageSelector setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }

    public void startSelect(Activity activity) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        // This value is not validated. AlbumActivity treats anything other than MULTI_MODE as
        // single mode.
        intent.putExtra(EXTRA_SELECT_MODEL, selectModel);
        // Zero or negative values are raised to 1, so setMaxCount(0) sends 1.
        intent.putExtra(EXTRA_MAX_COUNT, Math.max(1, maxCount));
        intent.putExtra(EXTRA_GRID_COLUMNS, Math.max(1, gridColumns));
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_TOOLBAR_COLOR, toolbarColor);
        activity.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }
}
