/*
 * Shows repair follow-up events as a vertical timeline. getItemViewType sorts each position into
 * ATOM, START, END or NORMAL. RecyclerView passes that type to onCreateViewHolder, and the holder
 * removes the marker's upper or lower connecting line once, when it is created. This leaves the
 * timeline's ends open. On every bind, setData fills the content and time and picks the marker
 * drawable from isSelect.
 */
package com.welvolix.property.ui.adapter.timeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.entity.RepairTimeLineEntity;
import com.welvolix.property.widget.TimeLineMarker;

import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder> {
    private List<RepairTimeLineEntity> mDataSet;
    private Context mContext;

    public TimeLineAdapter(Context context, List<RepairTimeLineEntity> models) {
        mDataSet = models;
        mContext=context;
    }

    @Override
    public int getItemViewType(int position) {
        // listCount is the last index. With 3 items it is 2: position 0 is START, 2 is END and 1
        // is NORMAL. With 1 item it is 0, so the row is ATOM. An empty list has no rows to
        // classify.
        int listCount = mDataSet.size() - 1;
        if (listCount == 0) {
            // 只有一个节点
            return ItemType.ATOM;
        }
        if (position == 0) {
            // 第一个节点
            return ItemType.START;
        }
        if (position == listCount) {
            // 最后一个节点
            return ItemType.END;
        }
        return ItemType.NORMAL;
    }

    @Override
    public TimeLineAdapter.TimeLineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_repair_follow_timeline, viewGroup, false);
        // The lines are cut by view type, so RecyclerView reuses each holder only for rows of the
        // same type, and the line setup stays correct.
        TimeLineViewHolder viewHolder = new TimeLineViewHolder(v, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TimeLineAdapter.TimeLineViewHolder timeLineViewHolder, final int position) {
        timeLineViewHolder.setData(mDataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    // 视图缓存类
    class TimeLineViewHolder extends RecyclerView.ViewHolder {
        private TextView mCotent;
        private TextView mTime;
        private TimeLineMarker mMarker;

        public TimeLineViewHolder(View itemView, int type) {
            super(itemView);
            mCotent = (TextView) itemView.findViewById(R.id.tvItemEvaluate);
            mTime = (TextView) itemView.findViewById(R.id.tvItemTime);
            mMarker = (TimeLineMarker) itemView.findViewById(R.id.followTimeLine);

            // ATOM loses both lines, START its begin line and END its end line. NORMAL keeps both.
            if (type == ItemType.ATOM){
                mMarker.setBeginLine(null);
                mMarker.setEndLine(null);
            }else if (type == ItemType.START) {
                mMarker.setBeginLine(null);
            } else if (type == ItemType.END) {
                mMarker.setEndLine(null);
            }
        }

        public void setData(RepairTimeLineEntity data) {
            // The marker is chosen on each bind, so a recycled holder never keeps the previous
            // row's selected state.
            if (data.isSelect()){
                mMarker.setMarkerDrawable(mCotent.getResources().getDrawable(R.drawable.timeline_select_marker));
            }else{
                mMarker.setMarkerDrawable(mCotent.getResources().getDrawable(R.drawable.timeline_default_marker));
            }
            mCotent.setText(data.getContent());
            mTime.setText(data.getTime());
        }
    }
}
