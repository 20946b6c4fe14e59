/*
 * Holds its own copy of the notices and binds each one to its title, content, author with role,
 * and formatted time. The sticky headers group adjacent rows with equal getHeaderId values and are
 * labelled with typeName, so the rows should arrive ordered by day. addAll appends without
 * notifying, while clear notifies, so a refresh is clear, then addAll, then notifyDataSetChanged
 * from the caller.
 */
package com.welvolix.property.ui.adapter.notice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.welvolix.property.R;
import com.welvolix.property.entity.NoticeListInnerEntity;
import com.welvolix.property.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice list (PublicHomeActivity): one row per notice, under a sticky header of its day. The
 * type of a row is the day's timestamp (its header id), the type name the day as shown.
 */
public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private final List<NoticeListInnerEntity> mDatas = new ArrayList<NoticeListInnerEntity>();

    /**
     * The context is not kept; views are inflated from the parent's context.
     */
    public NoticeAdapter(Context context) {
    }

    public NoticeListInnerEntity getItem(int position) {
        return mDatas.get(position);
    }

    public void addAll(List<NoticeListInnerEntity> datas) {
        if (datas != null) {
            // Unlike clear, this does not notify observers; the caller notifies after adding.
            mDatas.addAll(datas);
        }
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_public_home, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder h = (NoticeViewHolder) holder;
        NoticeListInnerEntity item = getItem(position);
        h.tvTitle.setText(item.wuyenoticetitle);
        h.tvContent.setText(item.wuyenoticecontent);
        // Author and role are joined as name[role], so a staffname "A" and a staffwork "B" show
        // "A[B]".
        h.tvName.setText(item.staffname + "[" + item.staffwork + "]");
        h.tvTime.setText(Tools.showTime(item.createtime));
    }

    /**
     * The day's timestamp; a row without one falls under the header of its day name.
     */
    @Override
    public long getHeaderId(int position) {
        NoticeListInnerEntity item = getItem(position);
        // Long.MIN_VALUE is passed as the default and taken to mean the type gave no number; for
        // example, a type of "42" gives header id 42.
        long id = Tools.convertToLong(item.type, Long.MIN_VALUE);
        if (id != Long.MIN_VALUE) {
            return id;
        }
        // Without a number, the header id is the hash of typeName, so rows with the same day name
        // share a header; a missing name gives 0.
        return item.typeName == null ? 0 : item.typeName.hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_public_home_head, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HeadViewHolder) holder).tvHead.setText(getItem(position).typeName);
    }

    static class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvName;
        TextView tvTime;

        NoticeViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvHead;

        HeadViewHolder(View view) {
            super(view);
            // The root view of the header layout is itself the TextView.
            tvHead = (TextView) view;
        }
    }
}
