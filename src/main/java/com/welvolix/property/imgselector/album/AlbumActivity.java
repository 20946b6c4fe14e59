/*
 * Runs the picture picker. It reads its settings from the launching intent and waits for read
 * permission before the presenter loads pictures into the grid fragment. Taps from the grid come
 * back through onImageClicked and takePhoto. The ordered list of picked paths is the one state the
 * adapter reads through isSelected. Every way out goes through finishWith or a cancel. The picks
 * survive recreation through the saved state.
 */
package com.welvolix.property.imgselector.album;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvolix.property.R;
import com.welvolix.property.easyphotopicker.DefaultCallback;
import com.welvolix.property.easyphotopicker.EasyImage;
import com.welvolix.property.imgselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

/**
 * The album: lists the device's pictures (AlbumFragment, AlbumPresenter) once reading them is
 * allowed, keeps what is picked and hands the paths back to the caller (ImageSelector) under
 * "selected_result". Single mode returns the tapped picture; multi mode picks up to the max count
 * and returns them with the done button. The camera cell returns the new photo.
 */
public class AlbumActivity extends FragmentActivity {

    /**
     * Bundle key for the picked paths across activity recreation.
     */
    private static final String STATE_SELECTED = "album.selected";
    private static final String TAG_ALBUM = "album";

    private int mSelectModel;
    private int mMaxCount;
    /**
     * Paths keep the order they were picked in and are returned in that order; the list is changed
     * in place and never replaced.
     */
    private final ArrayList<String> mSelected = new ArrayList<String>();

    private TextView mDone;
    private AlbumFragment mFragment;
    private AlbumPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_album);

        Intent intent = getIntent();
        mSelectModel = intent.getIntExtra(ImageSelector.EXTRA_SELECT_MODEL, ImageSelector.MULTI_MODE);
        // Clamped to at least 1, so even a direct launch with 0 allows one pick.
        mMaxCount = Math.max(1, intent.getIntExtra(ImageSelector.EXTRA_MAX_COUNT, 9));
        int columns = intent.getIntExtra(ImageSelector.EXTRA_GRID_COLUMNS, 3);
        boolean showCamera = intent.getBooleanExtra(ImageSelector.EXTRA_SHOW_CAMERA, false);
        int toolbarColor = intent.getIntExtra(ImageSelector.EXTRA_TOOLBAR_COLOR, 0);
        // 0 means "keep the layout's colour", so a fully transparent colour cannot be asked for.
        if (toolbarColor != 0) {
            findViewById(R.id.album_toolbar).setBackgroundColor(toolbarColor);
        }
        // Restored before updateDone runs below, so the button shows the restored count at once.
        if (savedInstanceState != null && savedInstanceState.getStringArrayList(STATE_SELECTED) != null) {
            mSelected.addAll(savedInstanceState.getStringArrayList(STATE_SELECTED));
        }

        findViewById(R.id.album_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mDone = (TextView) findViewById(R.id.album_done);
        mDone.setVisibility(isMultiSelect() ? View.VISIBLE : View.GONE);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with nothing picked does nothing, even though updateDone also disables the
                // button then.
                if (!mSelected.isEmpty()) {
                    finishWith(mSelected);
                }
            }
        });
        updateDone();

        // After recreation the fragment manager has already restored the grid under this tag;
        // adding another would stack a second grid.
        mFragment = (AlbumFragment) getSupportFragmentManager().findFragmentByTag(TAG_ALBUM);
        if (mFragment == null) {
            mFragment = AlbumFragment.newInstance(columns, showCamera);
            getSupportFragmentManager().beginTransaction().add(R.id.album_content, mFragment, TAG_ALBUM).commit();
        }
        // Built anew on each onCreate so it always drives the current fragment instance.
        mPresenter = new AlbumPresenter(getContentResolver(), mFragment);

        // From API 33 reading pictures needs the images-only media permission instead of the
        // storage one.
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        Nammu.askForPermission(this, permission, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                // Pictures load only after permission is granted; a refusal closes the album as
                // cancelled.
                mPresenter.start();
            }

            @Override
            public void permissionRefused() {
                Toast.makeText(AlbumActivity.this, R.string.imgselector_no_permission, Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    public boolean isMultiSelect() {
        return mSelectModel == ImageSelector.MULTI_MODE;
    }

    public boolean isSelected(String path) {
        return mSelected.contains(path);
    }

    /** A tap on a picture: single mode returns it; multi mode picks or unpicks it. */
    public void onImageClicked(String path) {
        if (!isMultiSelect()) {
            ArrayList<String> one = new ArrayList<String>();
            one.add(path);
            finishWith(one);
            return;
        }
        // Unpicking is always allowed, and only new picks are blocked at the limit; with a max of
        // 9 and 9 picked, a tenth tap shows the tip and changes nothing.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            Toast.makeText(this, getString(R.string.imgselector_max_tip, mMaxCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        updateDone();
        // The grid is redrawn so the adapter re-reads each picture's mark.
        mFragment.refresh();
    }

    /** The camera cell: a new photo (once the camera may be used) is returned at once. */
    public void takePhoto() {
        // The new photo is added to the picks, so a full list leaves no room for it.
        if (isMultiSelect() && mSelected.size() >= mMaxCount) {
            Toast.makeText(this, getString(R.string.imgselector_max_tip, mMaxCount), Toast.LENGTH_SHORT).show();
            return;
        }
        Nammu.askForPermission(this, Manifest.permission.CAMERA, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                EasyImage.openCamera(AlbumActivity.this);
            }

            @Override
            public void permissionRefused() {
                Toast.makeText(AlbumActivity.this, R.string.imgselector_no_camera_permission, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage checks whether the request code is its own and ignores other results.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source) {
                // Only multi mode ever adds to mSelected, so single mode returns just the photo;
                // with 2 picks, 3 paths come back, the photo last.
                ArrayList<String> paths = new ArrayList<String>(mSelected);
                paths.add(imageFile.getAbsolutePath());
                finishWith(paths);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source) {
                // A cancelled camera run can leave the prepared file behind, so it is removed
                // here.
                File photo = EasyImage.lastlyTakenButCanceledPhoto(AlbumActivity.this);
                if (photo != null) {
                    photo.delete();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets Nammu call the callbacks passed to askForPermission.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_SELECTED, mSelected);
    }

    private void updateDone() {
        // In single mode the button is hidden, so its text is left alone.
        if (!isMultiSelect()) {
            return;
        }
        mDone.setEnabled(!mSelected.isEmpty());
        // The bare label shows when nothing is picked; otherwise the count and the max are
        // formatted in, for example 3 and 9.
        mDone.setText(mSelected.isEmpty() ? getString(R.string.imgselector_done)
                : getString(R.string.imgselector_done_count, mSelected.size(), mMaxCount));
    }

    private void finishWith(ArrayList<String> paths) {
        Intent result = new Intent();
        // A copy is handed over, so the intent's list does not follow later changes to the source
        // list.
        result.putStringArrayListExtra(ImageSelector.SELECTED_RESULT, new ArrayList<String>(paths));
        setResult(RESULT_OK, result);
        finish();
    }
}
