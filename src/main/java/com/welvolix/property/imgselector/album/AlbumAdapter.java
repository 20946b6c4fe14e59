/*
 * Feeds the album grid. When the camera is on, that cell sits at position 0 and every picture
 * shifts one place down. Thumbnails load through Fresco at a reduced size. Each cell's mark and
 * mask come from asking the activity whether that path is picked, so after a pick the activity
 * only needs a redraw, not new data.
 */
package com.welvolix.property.imgselector.album;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.welvolix.property.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The album grid: an optional camera cell first, then one thumbnail per picture with its pick mark.
 * What is picked is asked of the AlbumActivity.
 */
public class AlbumAdapter extends BaseAdapter {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;
    /**
     * Pictures are decoded down to about this many pixels per side instead of at full size.
     */
    private static final int THUMB_SIZE = 240;

    private final AlbumActivity mActivity;
    private final LayoutInflater mInflater;
    private final boolean mShowCamera;
    /**
     * Kept as the adapter's own copy, so the caller's list may change freely afterwards.
     */
    private final List<String> mPaths = new ArrayList<String>();

    public AlbumAdapter(AlbumActivity activity, boolean showCamera) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mShowCamera = showCamera;
    }

    public void setPaths(List<String> paths) {
        mPaths.clear();
        // A null list empties the grid.
        if (paths != null) {
            mPaths.addAll(paths);
        }
        notifyDataSetChanged();
    }

    public int getImageCount() {
        return mPaths.size();
    }

    public boolean isCamera(int position) {
        return mShowCamera && position == 0;
    }

    @Override
    public int getCount() {
        // With 5 pictures and the camera on, the grid has 6 cells.
        return mPaths.size() + (mShowCamera ? 1 : 0);
    }

    /** The picture's path, or null for the camera cell. */
    @Override
    public String getItem(int position) {
        if (isCamera(position)) {
            return null;
        }
        // With the camera on, position 3 maps to mPaths index 2.
        return mPaths.get(mShowCamera ? position - 1 : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep a recycled camera cell from being handed to a picture cell, which is
        // why getView can reuse convertView without checking its kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isCamera(position) ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isCamera(position)) {
            return convertView != null ? convertView : mInflater.inflate(R.layout.item_album_camera, parent, false);
        }
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_album_image, parent, false);
        String path = getItem(position);
        SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.album_item_image);
        Uri uri = Uri.fromFile(new File(path));
        // The tag holds the address already shown, so the redraw after each pick does not reload
        // and flicker.
        if (!uri.equals(image.getTag())) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(THUMB_SIZE, THUMB_SIZE))
                    .build();
            // Passing the old controller lets Fresco reuse it for the recycled view.
            image.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(image.getController())
                    .setImageRequest(request)
                    .build());
            image.setTag(uri);
        }
        boolean picked = mActivity.isSelected(path);
        ImageView check = (ImageView) view.findViewById(R.id.album_item_check);
        // Pick marks only appear in multi mode.
        check.setVisibility(mActivity.isMultiSelect() ? View.VISIBLE : View.GONE);
        check.setImageResource(picked ? R.drawable.imgselector_check_on : R.drawable.imgselector_check_off);
        // The mask shades picked pictures.
        view.findViewById(R.id.album_item_mask).setVisibility(picked ? View.VISIBLE : View.GONE);
        return view;
    }
}
