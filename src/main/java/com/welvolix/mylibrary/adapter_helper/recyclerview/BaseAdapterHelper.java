package com.welvolix.mylibrary.adapter_helper.recyclerview;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View holder of BaseQuickAdapter: finds the row's views by id once and keeps them, and sets
 * their text, image, tag, visibility and click listener. Each setter returns this.
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    /**
     * Views found in this row, by id, so findViewById runs once per id for the life of the holder.
     */
    private final SparseArray<View> views = new SparseArray<View>();

    public BaseAdapterHelper(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked: asking for the wrong view type throws ClassCastException where the
     * result is assigned. An id not in the row gives null, and because a stored null reads as
     * absent, the search runs again on every call.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** Shows the value as HTML (tags become styling); null shows nothing. */
    public BaseAdapterHelper setTextHtml(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value == null ? "" : Html.fromHtml(value));
        return this;
    }

    /** Loads the url (http:, file:, res:) into a Fresco SimpleDraweeView; null leaves the placeholder. */
    public BaseAdapterHelper setImage(int viewId, String url) {
        SimpleDraweeView view = getView(viewId);
        view.setImageURI(url == null ? null : Uri.parse(url));
        return this;
    }

    public BaseAdapterHelper setTag(int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    /** true shows the view, false removes it from the layout (GONE). */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
