/*
 * Draws one row per item of a list of any type T, reading name, job, picture, sort letters and
 * select flag through abstract accessors that each subclass maps onto its own entity. Rows sit
 * under sticky headers whose id is the first sort letter, so the list must already be sorted by
 * that letter for each letter to form one block. Checking a box runs clearOthers, stores the flag
 * on the item, then tells the CheckedCallBack. A tap on the whole row goes to onClick and on to
 * the OnItemClickListener.
 */
package com.welvolix.property.ui.adapter.repair_contactor;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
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
 * Staff sorted by pinyin, under sticky letter headers, one of them to be picked for a repair order:
 * checking a row's box clears the others. A tap on a row goes to the item click listener.
 */
public abstract class RepairStaffAdapter<T> extends RecyclerView.Adapter<RepairStaffAdapter.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RepairStaffAdapter.HeaderHolder>, View.OnClickListener {

    private Context mContext;
    /**
     * Kept by reference, not copied; every position in this class is an index into it.
     */
    private List<T> mLists;
    private OnItemClickListener mOnItemClickListener;
    private CheckedCallBack checkedCallBack;

    public RepairStaffAdapter(Context ct, List<T> lt) {
        mContext = ct;
        mLists = lt;
    }

    /**
     * getPicUrl may give null (no picture), and getSortLetters may give null or empty, which puts
     * the row in the '#' group.
     */
    protected abstract String getName(T item);

    protected abstract String getWork(T item);

    protected abstract String getPicUrl(T item);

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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_group_inner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final T entity = getItem(position);
        // onClick reads this tag back, so a tap reports the position of the row's last bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.tvName.setText(getName(entity));
        holder.tvWork.setText(getWork(entity));
        if (getPicUrl(entity) != null) {
            holder.svImg.setImageURI(Uri.parse(getPicUrl(entity)));
        } else {
            // A recycled holder would otherwise keep the previous staff member's picture.
            holder.svImg.setImageURI((Uri) null);
        }
        // The listener is removed before the box is set from the item, so the bind itself runs
        // neither clearOthers nor the callback on a recycled holder.
        holder.scCheck.setOnCheckedChangeListener(null);
        holder.scCheck.setChecked(isSelect(entity));
        holder.scCheck.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Only a check clears the others; unchecking leaves one row fewer marked, so none
                // may be marked at all.
                if (isChecked) {
                    clearOthers(position);
                }
                setSelect(entity, isChecked);
                if (checkedCallBack != null) {
                    checkedCallBack.onCheck(position, isChecked);
                }
            }
        });
    }

    /**
     * Single choice: every other row loses its mark and the rows are bound again.
     */
    private void clearOthers(int position) {
        boolean changed = false;
        // Example: four rows with row 1 marked; checking row 3 unmarks row 1, changed becomes true
        // and all rows bind again, so row 1 shows an empty box.
        for (int i = 0; i < mLists.size(); i++) {
            if (i != position && isSelect(mLists.get(i))) {
                setSelect(mLists.get(i), false);
                changed = true;
            }
        }
        // Skipped when nothing else was marked, so a first pick does not rebind the whole list.
        if (changed) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setCheckCallBack(CheckedCallBack checkCallBack) {
        this.checkedCallBack = checkCallBack;
    }

    /**
     * First row whose sort letter is the given one, or -1.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < mLists.size(); i++) {
            String letters = getSortLetters(mLists.get(i));
            // A lower-case first letter still matches an upper-case section, e.g. "zhangsan" is
            // found for 'Z'; rows without letters are skipped.
            if (letters != null && letters.length() > 0 && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public long getHeaderId(int position) {
        String letters = getSortLetters(getItem(position));
        // The char's code is the id, so "Li" gives 76 and rows sharing a first letter share one
        // header; 'a' and 'A' give two different ids.
        return (letters == null || letters.length() == 0) ? '#' : letters.charAt(0);
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_contact_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // The id is turned back into its character, so 76 shows "L" and empty letters show "#".
        holder.tvHeader.setText(String.valueOf((char) getHeaderId(position)));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        SimpleDraweeView svImg;
        TextView tvWork;
        SmoothCheckBox scCheck;

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            svImg = (SimpleDraweeView) itemView.findViewById(R.id.svImg);
            tvWork = (TextView) itemView.findViewById(R.id.tvWork);
            scCheck = (SmoothCheckBox) itemView.findViewById(R.id.scCheck);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        public HeaderHolder(View itemView) {
            super(itemView);
            tvHeader = (TextView) itemView.findViewById(R.id.tvHeader);
        }
    }
}
