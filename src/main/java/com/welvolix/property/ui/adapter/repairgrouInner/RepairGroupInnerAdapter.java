package com.welvolix.property.ui.adapter.repairgrouInner;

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
import com.welvolix.property.api.entity.repair.group_inner.SectionStaffEntity;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.widget.SmoothCheckBox.SmoothCheckBox;

import java.util.List;

/**
 * The staff of one section sorted by pinyin, under sticky letter headers. Checking a row's box
 * picks that one staff member (the others are cleared); a tap on the row itself goes to the item
 * click listener.
 */
public class RepairGroupInnerAdapter extends RecyclerView.Adapter<RepairGroupInnerAdapter.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RepairGroupInnerAdapter.HeaderHolder>, View.OnClickListener {

    private Context mContext;
    private List<SectionStaffEntity> mLists;
    private OnItemClickListener mOnItemClickListener;
    private CheckedCallBack checkedCallBack;

    public RepairGroupInnerAdapter(Context ct, List<SectionStaffEntity> lt) {
        mContext = ct;
        mLists = lt;
    }

    public SectionStaffEntity getItem(int position) {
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
        final SectionStaffEntity entity = getItem(position);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.tvName.setText(entity.getStaffname());
        holder.tvWork.setText(entity.getStaffwork());
        if (entity.getStaffpicurl() != null) {
            holder.svImg.setImageURI(Uri.parse(entity.getStaffpicurl()));
        }
        holder.scCheck.setOnCheckedChangeListener(null);
        holder.scCheck.setChecked(entity.isSelect());
        holder.scCheck.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    clearOthers(position);
                }
                entity.setSelect(isChecked);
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
        for (int i = 0; i < mLists.size(); i++) {
            if (i != position && mLists.get(i).isSelect()) {
                mLists.get(i).setSelect(false);
                changed = true;
            }
        }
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
            String letters = mLists.get(i).getSortLetters();
            if (letters != null && letters.length() > 0 && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public long getHeaderId(int position) {
        String letters = getItem(position).getSortLetters();
        return (letters == null || letters.length() == 0) ? '#' : letters.charAt(0);
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_contact_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        holder.tvHeader.setText(String.valueOf((char) getHeaderId(position)));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        SimpleDraweeView svImg;
        TextView tvWork;
        SmoothCheckBox scCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            svImg = (SimpleDraweeView) itemView.findViewById(R.id.svImg);
            tvWork = (TextView) itemView.findViewById(R.id.tvWork);
            scCheck = (SmoothCheckBox) itemView.findViewById(R.id.scCheck);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        public HeaderHolder(View itemView) {
            super(itemView);
            tvHeader = (TextView) itemView.findViewById(R.id.tvHeader);
        }
    }
}
