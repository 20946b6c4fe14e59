/*
 * Lists staff members, each with a name, picture, work text and a check box, for choosing one
 * person. Checking a box first clears the select flag on every entity and unchecks every tracked
 * box, then marks this entity, so the check works as a single choice. Tapping a row flips the
 * entity's flag, pushes it to the row's box and then tells the OnItemClickListener. Each box
 * change is reported through CheckedCallBack. setCheckCallBack must be called before any box
 * changes, because the listener calls checkedCallBack without a null check.
 */
package com.welvolix.property.ui.adapter.repairSearch;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.property.R;
import com.welvolix.property.entity.StaffEntity;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.widget.SmoothCheckBox.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

public class RepairSearchAdapter extends RepairSearchBaseAdapter<RepairSearchAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mLists;
    private OnItemClickListener mOnItemClickListener = null;
    CheckedCallBack checkedCallBack;

    public RepairSearchAdapter(Context ct, List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> lt) {
        mLists = lt;
        mContext = ct;
        addAll(lt);
    }

    /**
     * Boxes that are currently checked: added when checked and removed when unchecked, so
     * clearCheck knows which boxes to uncheck.
     */
    private List<SmoothCheckBox> mChecks = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_group_inner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position tag lets the single shared onClick find the row's entity.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);

        final StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity entity = getItem(position);
        holder.tvName.setText(entity.staffname);

        holder.svImg.setImageURI(Uri.parse(entity.staffpicurl));
        holder.tvWork.setText(entity.staffwork);

        // The listener holds this position and entity, so each change updates the right item.
        holder.scCheck.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    // clearCheck runs before setSelect. In the other order, clearCheck would reset
                    // the newly chosen entity to false as well.
                    clearCheck(position);
                    entity.setSelect(isChecked);
                    checkedCallBack.onCheck(position, isChecked);
                    mChecks.add(checkBox);
                } else {
                    if (mChecks.size() > 0 && mChecks.contains(checkBox)) {
                        mChecks.remove(checkBox);
                    }
                    entity.setSelect(isChecked);
                    checkedCallBack.onCheck(position, isChecked);
                }
            }
        });
        // Applies the stored selection, so a recycled holder shows this entity's state and not the
        // previous one.
        holder.scCheck.setChecked(entity.isSelect());

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setCheckCallBack(CheckedCallBack checkCallBack) {
        this.checkedCallBack = checkCallBack;
    }

    /**
     * Clears the flags on the list given to the constructor, then unchecks each tracked box.
     */
    public void clearCheck(int position) {
        for (int i = 0; i < mLists.size(); i++) {
            StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity sectionStaffEntity = mLists.get(i);
            sectionStaffEntity.setSelect(false);
        }
        if (mChecks.size() != 0) {
            for (int i = 0; i < mChecks.size(); i++) {
                mChecks.get(i).setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the position tag set in onBindViewHolder.
        int position = (int) v.getTag();
        final StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity entity = getItem(position);

        // Flips the model flag first, then sets the box to match, so the box and the entity stay
        // in step.
        entity.select = !entity.select;
        SmoothCheckBox checkBox = (SmoothCheckBox) v.findViewById(R.id.scCheck);
        checkBox.setChecked(entity.select, true);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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
}
