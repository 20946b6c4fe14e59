/*
 * Reuses the rows and letter headers of StaffLetterAdapter for department staff and adds a row
 * click. Each bind stores the row's position in the view's tag and sets this adapter as the click
 * listener, and onClick reads the tag back for the listener. One listener serves all rows, so the
 * tag is what tells the rows apart.
 */
package com.welvolix.property.ui.adapter.homegroupInner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvolix.property.entity.GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.ui.adapter.homeConnect.StaffLetterAdapter;

import java.util.List;

/**
 * The staff of one department (ConnectGroupInnerActivity). A tap on a row goes to the item click
 * listener.
 */
public class HomeGroupInnerAdapter extends StaffLetterAdapter<StafflistIndexEntity> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;

    public HomeGroupInnerAdapter(Context context, List<StafflistIndexEntity> datas) {
        super(context, datas);
    }

    @Override
    protected String getName(StafflistIndexEntity item) {
        return item.staffname;
    }

    @Override
    protected String getWork(StafflistIndexEntity item) {
        return item.staffwork;
    }

    @Override
    protected String getPicUrl(StafflistIndexEntity item) {
        return item.staffpicurl;
    }

    @Override
    protected String getSortLetters(StafflistIndexEntity item) {
        return item.getSortLetters();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds the picture, name and work first; only the tag and the click
        // handling are added here.
        super.onBindViewHolder(holder, position);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the position from this view's last bind; when no listener is set, a
            // tap does nothing.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }
}
