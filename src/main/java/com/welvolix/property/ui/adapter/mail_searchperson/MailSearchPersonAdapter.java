/*
 * Lists staff members for quick selection, each row showing a name, an avatar, a job and a check
 * box that mirrors the entity's select flag. Selection can change in two ways. Tapping the box
 * runs its change listener, which calls setSelect and reports the change to checkedCallBack.
 * Tapping the row flips select in onClick, sets the box to match and then notifies
 * mOnItemClickListener. Both paths locate the entity by the row position recorded at bind time.
 */
package com.welvolix.property.ui.adapter.mail_searchperson;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.property.R;
import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;
import com.welvolix.property.interfaces.CheckedCallBack;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.widget.SmoothCheckBox.SmoothCheckBox;

import java.util.List;

/**
 * 快速选择
 */
public class MailSearchPersonAdapter extends MailSearchPersonBaseAdapter<MailSearchPersonAdapter.ViewHolder> implements View.OnClickListener {

    private List<MailStaffEntity> mLists;

    private Context mContext;

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Must be set through setCheckCallBack before any box is toggled, because the change listener
     * calls it without a null check.
     */
    CheckedCallBack checkedCallBack;

    /**
     * Shows the given list, the screen's own (mLists): the screen changes it, then notifies.
     */
    public MailSearchPersonAdapter(Context ct,List<MailStaffEntity> mLists) {
        this.mLists = mLists;
        this.mContext = ct;
    }

    @Override
    public List<MailStaffEntity> getItems() {
        // Returns the constructor's list itself rather than a copy.
        return mLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_group_inner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(this);
        // onClick reads this tag back to find the tapped row's entity.
        holder.itemView.setTag(position);
        final MailStaffEntity entity = getItem(position);
        holder.tvName.setText(entity.getStaffname());
        holder.svImg.setImageURI(Uri.parse(entity.getStaffpicurl()));
        holder.tvWork.setText(entity.getStaffwork());
        // The listener is replaced before the stored state is restored below. Any change it
        // reports therefore belongs to this row's entity and position, not to the row the recycled
        // holder showed before.
        holder.scCheck.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                entity.setSelect(isChecked);
                checkedCallBack.onCheck(position,isChecked);
            }
        });
        holder.scCheck.setChecked(entity.isSelect());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public void setCheckCallBack(CheckedCallBack checkCallBack){
        this.checkedCallBack = checkCallBack;
    }


    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取position
        int position = (int) v.getTag();
        MailStaffEntity entity = getItem(position);
        // The field is flipped directly and the box is then set to the new value, so the entity
        // changes before the box does.
        entity.select = !entity.select;
        // v is the row view, so this finds the check box of the tapped row.
        SmoothCheckBox checkBox = (SmoothCheckBox)v.findViewById(R.id.scCheck);
        checkBox.setChecked(entity.select,true);

        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvWork;
        SimpleDraweeView svImg;
        SmoothCheckBox scCheck;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            svImg = (SimpleDraweeView) view.findViewById(R.id.svImg);
            tvWork = (TextView) view.findViewById(R.id.tvWork);
            scCheck = (SmoothCheckBox) view.findViewById(R.id.scCheck);
        }
    }
}
