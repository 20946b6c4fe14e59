/*
 * Binds sent letters from the base adapter's item list into swipeable rows grouped under sticky
 * day headers, in the same way as the inbox list but without a read marker. Each row shows the
 * sender's name and avatar, the title and content rendered from HTML, the time and an attachment
 * icon. A delete button reports the row's position to the DeleteCallBack, and a partner link
 * starts MailOutboxPartnerActivity for that letter using the stored Context. Taps on the whole row
 * reach the OnItemClickListener through this adapter's onClick and the position saved in the row's
 * tag. The shared mOpenedSil list makes opening or starting to open one row close every row
 * recorded as open.
 */
package com.welvolix.property.ui.adapter.mailSend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.welvolix.property.R;
import com.welvolix.property.entity.MailOutboxEntity;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.interfaces.delete.DeleteCallBack;
import com.welvolix.property.ui.activity.mail.MailOutboxPartnerActivity;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.SwipeItemLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MailSendAdapter extends BaseMailSendAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, View.OnClickListener {

    /**
     * 统一条目点击、展开的监听事件
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * May be null, in which case the delete button does nothing.
     */
    private DeleteCallBack mDeleteCallBack;
    /**
     * Rows recorded as swiped open, shared by every bound row's delegate and emptied by
     * closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * Used only to start the partner activity from a row's link.
     */
    private Context mContext;

    public MailSendAdapter(Context context, DeleteCallBack mDeleteCallBack) {
        this.mDeleteCallBack = mDeleteCallBack;
        this.mContext = context;
    }

    /**
     * 创建一个视图
     *
     * @return 目标对象
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only this one row layout is created, so every holder passed to onBindViewHolder is a
        // MyViewHolder.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_sendboxlist, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * 设置数据
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(this);
        // The tag holds the position as of this bind, and onClick reads that value back rather
        // than a live adapter position.
        holder.itemView.setTag(position);
        final SwipeItemLayout swipeRoot = ((MyViewHolder) holder).mRoot;

        // Final so that the partner-link listener below can capture it; havefujian must be
        // non-null because equals is called on it.
        final MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity entity = getItem(position);

        ((MyViewHolder) holder).tvItemName.setText(entity.staffname);
        ((MyViewHolder) holder).tvItemSimpleNews.setText(Html.fromHtml(entity.lettersendcontent));
        ((MyViewHolder) holder).svItemHeadImg.setImageURI(Uri.parse(entity.staffpicurl));
        ((MyViewHolder) holder).tvItemTime.setText(Tools.showTime(entity.timestamp));
        ((MyViewHolder) holder).tvItemTitle.setText(Html.fromHtml(entity.lettersendtitle));

        /** 设置有无附件显示 */
        if (entity.havefujian.equals("1")) {
            ((MyViewHolder) holder).ivFujian.setVisibility(View.VISIBLE);
        } else {
            ((MyViewHolder) holder).ivFujian.setVisibility(View.GONE);
        }

        swipeRoot.setSwipeAble(true);
        // Each bind replaces the delegate left from the view's previous binding.
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {

            /**
             * 滑出一个新的条目，关闭之前的条目
             */
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // With row A open, opening B closes A and clears the list before recording B, so
                // at most one row is recorded through this path.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                // Removing a row closed by hand keeps a later close-all from animating it again.
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Closes other rows when the drag begins, so two rows never appear open during the
                // gesture.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        ((MyViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteCallBack != null) {
                    // Sends the position captured at bind time; the callback decides how the item
                    // is removed.
                    mDeleteCallBack.delete(position);
                }
            }
        });

        ((MyViewHolder) holder).tvMailParter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The key is "letterReceiveId" but the value is this letter's lettersendid; the
                // started activity must read that exact key.
                bundle.putString("letterReceiveId", entity.lettersendid);
                Intent intent = new Intent(mContext, MailOutboxPartnerActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 设置条目点击、展开监听事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Passing null clears the listener, and onClick then ignores taps.
        this.mOnItemClickListener = listener;
    }

    @Override
    public long getHeaderId(int position) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // Seconds times 1000 gives milliseconds ("90" becomes 90000), formatted as a local date in
        // the default time zone; parseLong throws on non-numeric text.
        String head_time = simpleDateFormat.format(Long.parseLong(getItem(position).timestamp) * 1000);
        // Equal for rows on the same local day and larger for later days, so the sticky-header
        // library starts a new header wherever this id changes.
        Long head = Long.parseLong(head_time);
        return head;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Reuses the inbox header layout, so both lists show their day headers the same way.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_inboxlist_head, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The label comes from the time field, not the date used in getHeaderId, so both must name
        // the same day for a header to match its rows.
        MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity entity = getItem(position);
        ((HeadViewHolder) holder).tvItemHead.setText(entity.time);
    }

    /** 关闭展开 */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        // Cleared after the loop, so the list is emptied at once without waiting for each row's
        // closed callback.
        mOpenedSil.clear();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {

            // The cast unboxes the tag set during binding; only row item views register this
            // listener.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemHead;

        public HeadViewHolder(View view) {
            super(view);
            tvItemHead = (TextView) view.findViewById(R.id.tvItemHead);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivFujian;
        TextView tvItemName;
        TextView tvItemSimpleNews;
        SimpleDraweeView svItemHeadImg;
        TextView tvItemTime;
        TextView tvDelete;
        TextView tvItemTitle;
        SwipeItemLayout mRoot;
        TextView tvMailParter;

        public MyViewHolder(View view) {
            super(view);
            tvMailParter = (TextView) view.findViewById(R.id.tvMailParter);
            ivFujian = (ImageView) view.findViewById(R.id.ivFujian);
            tvItemName = (TextView) view.findViewById(R.id.tvItemName);
            tvItemSimpleNews = (TextView) view.findViewById(R.id.tvItemSimpleNews);
            tvItemTime = (TextView) view.findViewById(R.id.tvItemTime);
            svItemHeadImg = (SimpleDraweeView) view.findViewById(R.id.svItemHeadImg);
            mRoot = (SwipeItemLayout) view.findViewById(R.id.item_contact_swipe_root);
            tvDelete = (TextView) view.findViewById(R.id.tvDelete);
            tvItemTitle = (TextView) view.findViewById(R.id.tvItemTitle);
        }
    }
}
