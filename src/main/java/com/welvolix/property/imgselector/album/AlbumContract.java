package com.welvolix.property.imgselector.album;

import com.welvolix.property.imgselector.base.BasePresenter;
import com.welvolix.property.imgselector.base.BaseView;

import java.util.List;

/** The album screen's view (the grid) and presenter (the media store query). */
public interface AlbumContract {

    /**
     * AlbumFragment implements this view, and AlbumPresenter's constructor passes itself to it
     * through setPresenter.
     */
    interface View extends BaseView<Presenter> {
        /** The device's pictures, newest first, as file paths. */
        void showImages(List<String> paths);
    }

    /**
     * The presenter adds nothing to BasePresenter. Its start() runs the query and answers through
     * View.showImages.
     */
    interface Presenter extends BasePresenter {
    }
}
