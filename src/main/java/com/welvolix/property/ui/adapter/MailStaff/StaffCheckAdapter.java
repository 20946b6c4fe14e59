/*
 * Binds one person per row from seven hooks that a subclass fills in: name, picture, work, id,
 * sort letters, and reading and writing the picked flag. One row layout can therefore serve
 * several entity types. The picked flag lives in the items themselves: binding reads it into the
 * check box, the check box listener writes it back, and setCheck writes it for every row of one
 * person. Section letters come from letterOf, which the sticky headers and getPositionForSection
 * share, so a header and a jump to its letter agree. The list should be ordered by sort letter,
 * because a header marks each run of equal letters.
 */
package com.welvolix.property.ui.adapter.MailStaff;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.welvolix.property.R;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.widget.SmoothCheckBox.SmoothCheckBox;

import java.util.List;

/**
 * A staff list to pick people from, under sticky A-Z headers: each row has a check box; checking
 * it (or tapping the row) marks the person and tells the CheckedCallBack with the row's position.
 * The adapter shows the caller's own list, so the caller changes it and notifies.
 */
public abstract class StaffCheckAdapter<T> extends RecyclerView.Adapter<StaffCheckAdapter.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, View.OnClickListener {

    protected Context mContext;
    private List<T> mLists;
    private CheckedCallBack mCheckedCallBack;
    private OnItemClickListener mOnItemClickListener;

    public StaffCheckAdapter(Context context, List<T> lists) {
        mContext = context;
        mLists = lists;
    }

    protected abstract String getName(T item);

    protected abstract String getPicUrl(T item);

    protected abstract String getWork(T item);

    protected abstract String getId(T item);

    protected abstract String getSortLetters(T item);

    protected abstract boolean isSelect(T item);

    protected abstract void setSelect(T item, boolean select);

    public T getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public void setCheckCallBack(CheckedCallBack checkedCallBack) {
        mCheckedCallBack = checkedCallBack;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Marks the rows of this person (same id) picked or not. */
    public void setCheck(T entity, boolean checked) {
        for (T item : mLists) {
            // Rows match by identity or by an equal non-null id, so every row of a person listed
            // twice is marked. If the given entity has a null id, only the identical object
            // matches.
            if (item == entity || (getId(item) != null && getId(item).equals(getId(entity)))) {
                setSelect(item, checked);
            }
        }
    }

    /** The first row whose sort letter is the given one, or -1. */
    public int getPositionForSection(char section) {
        // The scan runs from the top, so the first row of that letter is returned; for example,
        // letters "#", "A", "A", "B" and the section 'A' give 1.
        for (int i = 0; i < mLists.size(); i++) {
            if (letterOf(i) == section) {
                return i;
            }
        }
        return -1;
    }

    private char letterOf(int position) {
        String letters = getSortLetters(getItem(position));
        // Null or empty sort letters fall under '#'; other values are upper-cased first, so
        // "zhang" gives 'Z'.
        return TextUtils.isEmpty(letters) ? '#' : letters.toUpperCase().charAt(0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail_staff, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final T item = getItem(position);
        // The position is kept in the tag for onClick, because this adapter is one shared click
        // listener for all rows.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.tvName.setText(getName(item));
        holder.tvWork.setText(getWork(item));
        if (!TextUtils.isEmpty(getPicUrl(item))) {
            holder.svImg.setImageURI(Uri.parse(getPicUrl(item)));
        } else {
            // No address clears the image, so a recycled view does not keep the previous person's
            // picture.
            holder.svImg.setImageURI((Uri) null);
        }
        // The bound state is restored without telling the callback; only a change by the user does.
        holder.scCheck.setOnCheckedChangeListener(null);
        holder.scCheck.setChecked(isSelect(item));
        holder.scCheck.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // The flag is written into the item first, so the callback sees the list already
                // updated.
                setSelect(item, isChecked);
                if (mCheckedCallBack != null) {
                    mCheckedCallBack.onCheck(position, isChecked);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The tag is the position stored when this view was last bound.
        int position = (Integer) v.getTag();
        SmoothCheckBox checkBox = (SmoothCheckBox) v.findViewById(R.id.scCheck);
        // The row's check box is found by id inside the tapped row and flipped to the opposite
        // state with animation.
        checkBox.setChecked(!checkBox.isChecked(), true);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The letter's char code is the header id, so adjacent rows with the same letter share one
        // header; 'A' gives 65.
        return letterOf(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_inboxlist_head, parent, false);
        // The header keeps no fields of its own, so an empty anonymous holder wraps the inflated
        // view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tvItemHead)).setText(String.valueOf(letterOf(position)));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvWork;
        SimpleDraweeView svImg;
        SmoothCheckBox scCheck;

        public ViewHolder(View view) {
            super(view);
            // The views are looked up once here, so binding needs no findViewById.
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvWork = (TextView) view.findViewById(R.id.tvWork);
            svImg = (SimpleDraweeView) view.findViewById(R.id.svImg);
            scCheck = (SmoothCheckBox) view.findViewById(R.id.scCheck);
        }
    }
}
