package com.welvolix.mylibrary.adapter_helper.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: each row is inflated from one layout (or, with a
 * MultiItemTypeSupport, from the layout of the item's type) and filled by convert. The list passed
 * in is kept, not copied, so callers may change it and call notifyDataSetChanged; add, addAll,
 * replaceAll and clear change it and notify themselves. A click on a row goes to
 * the OnItemClickListener with the row's view and position.
 */
public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> extends RecyclerView.Adapter<BaseAdapterHelper> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A null list becomes a fresh empty one, so data is never null.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected BaseQuickAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport, List<T> data) {
        // Layout id 0 is never inflated, because onCreateViewHolder takes the layout from
        // mMultiItemTypeSupport whenever it is set.
        this(context, 0, data);
        this.mMultiItemTypeSupport = multiItemTypeSupport;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        // A position past the end gives convert a null item instead of throwing. Negative
        // positions still throw.
        return position >= data.size() ? null : data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultiItemTypeSupport != null) {
            return mMultiItemTypeSupport.getItemViewType(position, data.get(position));
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = mMultiItemTypeSupport != null ? mMultiItemTypeSupport.getLayoutId(viewType) : layoutResId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        final BaseAdapterHelper helper = new BaseAdapterHelper(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the holder is reused for other rows.
                // NO_POSITION, returned while the row's place is not known, is ignored.
                int position = helper.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return helper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseAdapterHelper holder, int position) {
        // Holders are always created as BaseAdapterHelper, so H must be exactly that class. A
        // narrower H throws ClassCastException on entering convert.
        convert((H) holder, getItem(position));
    }

    protected abstract void convert(H helper, T item);

    public void add(T item) {
        data.add(item);
        // The new item is last, so its index is size - 1 after the add.
        notifyItemInserted(data.size() - 1);
    }

    public void addAll(List<T> items) {
        // The start is taken before addAll. For example, 3 items plus 2 new ones notifies 2
        // inserted from index 3.
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void replaceAll(List<T> items) {
        // Passing the adapter's own list would clear it before copying, leaving it empty, so that
        // case only notifies.
        if (items != data) {
            data.clear();
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
