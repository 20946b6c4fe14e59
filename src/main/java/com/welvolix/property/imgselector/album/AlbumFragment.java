/*
 * Shows the album pictures in a grid whose column count and optional camera cell come from the
 * arguments that newInstance sets. The presenter's answer arrives through showImages. If the grid
 * does not exist yet, the paths are held in mPending and replayed at the end of onCreateView, so
 * the answer and the view may come in either order. Taps go to the host through mContext: the
 * camera cell starts a photo, and any other cell hands over its path. refresh only redraws the
 * cells.
 */
package com.welvolix.property.imgselector.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvolix.property.R;
import com.welvolix.property.imgselector.base.BaseFragment;

import java.util.List;

/** The album grid. Taps go to the AlbumActivity, which keeps what is picked. */
public class AlbumFragment extends BaseFragment implements AlbumContract.View {

    private static final String ARG_COLUMNS = "columns";
    private static final String ARG_SHOW_CAMERA = "show_camera";

    private AlbumContract.Presenter mPresenter;
    private AlbumAdapter mAdapter;
    private GridView mGrid;
    private TextView mEmpty;
    /**
     * Paths that arrived while no adapter existed; set back to null once they are shown.
     */
    private List<String> mPending;

    public static AlbumFragment newInstance(int columns, boolean showCamera) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMNS, columns);
        args.putBoolean(ARG_SHOW_CAMERA, showCamera);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(AlbumContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_album, container, false);
        mGrid = (GridView) root.findViewById(R.id.album_grid);
        mEmpty = (TextView) root.findViewById(R.id.album_empty);
        // With the keys missing, the grid has three columns and no camera cell. getArguments()
        // must not be null, so create the fragment through newInstance.
        mGrid.setNumColumns(getArguments().getInt(ARG_COLUMNS, 3));
        mAdapter = new AlbumAdapter(mContext, getArguments().getBoolean(ARG_SHOW_CAMERA, false));
        mGrid.setAdapter(mAdapter);
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter decides which position is the camera cell, and getItem is asked only
                // for the other positions.
                if (mAdapter.isCamera(position)) {
                    mContext.takePhoto();
                } else {
                    mContext.onImageClicked(mAdapter.getItem(position));
                }
            }
        });
        // Replays an answer that came before this view was made, for example one that finished
        // after onDestroyView had dropped the adapter.
        if (mPending != null) {
            showImages(mPending);
        }
        return root;
    }

    @Override
    public void showImages(List<String> paths) {
        if (mAdapter == null) {
            // The query can answer before the grid is made.
            mPending = paths;
            return;
        }
        mPending = null;
        mAdapter.setPaths(paths);
        // The test uses the adapter's image count, not its cell count. Zero images shows the empty
        // text, and any other count hides it.
        mEmpty.setVisibility(mAdapter.getImageCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Redraws the pick marks. */
    public void refresh() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(CharSequence msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter gone, a later showImages parks its paths in mPending until onCreateView
        // runs again.
        mAdapter = null;
        mGrid = null;
    }
}
