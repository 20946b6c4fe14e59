/*
 * Binds inbox letters from the base adapter's item list into swipeable rows and groups them under
 * sticky headers, one header per local calendar day taken from each letter's timestamp. Each row
 * shows the sender's name and avatar, the title and content rendered from HTML, the time, an
 * attachment icon and an unread dot, plus a delete button that reports the row's position to the
 * DeleteCallBack. Row taps go through this adapter's own onClick, which reads the position stored
 * in the row's tag and passes it to the OnItemClickListener. Every row's swipe delegate shares
 * mOpenedSil, so opening or starting to open one row first closes every row recorded as open.
 */
package com.welvolix.property.ui.adapter.mailInbox;

import android.net.Uri;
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
import com.welvolix.property.entity.MailInboxEntity;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.interfaces.delete.DeleteCallBack;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.SwipeItemLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MailInboxAdapter extends BaseMailInboxAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, View.OnClickListener {

    /**
     * 统一条目点击、展开的监听事件
     */
    private OnItemClickListener mOnItemClickListener = null;
    /** 已读 */
    private String read = "1";
    /** 未读 */
    private String unRead = "0";
    /**
     * Rows currently recorded as swiped open, shared by the delegates of all bound rows; filled by
     * the opened callback and emptied by closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * May be null, in which case the delete button does nothing.
     */
    private DeleteCallBack mDeleteCallBack;

    public MailInboxAdapter(DeleteCallBack mDeleteCallBack) {

        this.mDeleteCallBack = mDeleteCallBack;
    }

    /**
     * 创建一个视图
     *
     * @return 目标对象
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row layout is ever created, which is why onBindViewHolder can cast every holder
        // to MyViewHolder.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_inboxlist, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 设置数据
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(this);
        // The tag holds the position as of this bind, so onClick reports that bind-time position
        // rather than a live adapter position.
        holder.itemView.setTag(position);
        final SwipeItemLayout swipeRoot = ((MyViewHolder) holder).mRoot;

        // havefujian and letterreceivestatus must be non-null because equals is called on them; a
        // status other than "1" or "0" leaves the red dot as the recycled view last had it.
        final MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity entity = getItem(position);

        ((MyViewHolder) holder).tvItemName.setText(entity.staffname);
        ((MyViewHolder) holder).tvItemSimpleNews.setText(Html.fromHtml(entity.lettersendcontent));
        ((MyViewHolder) holder).svItemHeadImg.setImageURI(Uri.parse(entity.staffpicurl));
        ((MyViewHolder) holder).tvItemTime.setText(Tools.showTime(entity.timestamp));
        ((MyViewHolder) holder).tvItemTitle.setText(Html.fromHtml(entity.lettersendtitle));

        /** 判断是否有附件 */
        if (entity.havefujian.equals("1")) {
            ((MyViewHolder) holder).ivFujian.setVisibility(View.VISIBLE);
        } else {
            ((MyViewHolder) holder).ivFujian.setVisibility(View.GONE);
        }

        /** 是否显示已读未读标识 */
        if (entity.letterreceivestatus.equals(read)) {
            ((MyViewHolder) holder).redDot.setVisibility(View.GONE);
        } else if (entity.letterreceivestatus.equals(unRead)) {
            ((MyViewHolder) holder).redDot.setVisibility(View.VISIBLE);
        }

        // Each bind installs a fresh delegate, replacing the one left from the view's previous
        // binding.
        swipeRoot.setSwipeAble(true);
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {

            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Closing before adding keeps at most one row recorded through this path: with row
                // A open, opening B closes A, clears the list, then records only B.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                // A row closed by hand leaves the list, so a later close-all does not animate it
                // again.
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Closes other rows as soon as the drag begins, so two rows are not shown open
                // together during the gesture.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        ((MyViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteCallBack != null){
                    // Sends the position captured at bind time; the callback decides how the item
                    // is removed.
                    mDeleteCallBack.delete(position);
                }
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
        // A new formatter on each call, using the default locale and time zone, so day boundaries
        // follow the device.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // timestamp is a string of seconds, multiplied by 1000 to give milliseconds: "90" becomes
        // 90000. parseLong throws NumberFormatException on non-numeric text.
        String head_time = simpleDateFormat.format(Long.parseLong(getItem(position).timestamp) * 1000);
        // The eight digits become an id that is equal for rows on the same local day and larger
        // for later days; the sticky-header library starts a new header wherever the id changes.
        Long head = Long.parseLong(head_time);
        return head;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_inboxlist_head, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The label comes from the entity's time field, not the date used in getHeaderId, so both
        // fields must name the same day for a header to match its group.
        MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity entity = getItem(position);
        ((HeadViewHolder) holder).tvItemHead.setText(entity.time);
    }

    /** 关闭展开 */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        // Clearing after the loop empties the list at once instead of relying on each row's closed
        // callback.
        mOpenedSil.clear();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {

            // The int cast unboxes the tag set in onBindViewHolder; only row item views register
            // this listener.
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
        TextView tvItemTitle;
        SwipeItemLayout mRoot;
        TextView tvDelete;
        View redDot;

        public MyViewHolder(View view) {
            super(view);
            ivFujian = (ImageView) view.findViewById(R.id.ivFujian);
            tvItemName = (TextView) view.findViewById(R.id.tvItemName);
            tvItemTitle = (TextView) view.findViewById(R.id.tvItemTitle);
            tvItemSimpleNews = (TextView) view.findViewById(R.id.tvItemSimpleNews);
            tvItemTime = (TextView) view.findViewById(R.id.tvItemTime);
            svItemHeadImg = (SimpleDraweeView) view.findViewById(R.id.svItemHeadImg);
            mRoot = (SwipeItemLayout) view.findViewById(R.id.item_contact_swipe_root);
            tvDelete = (TextView) view.findViewById(R.id.tvDelete);
            redDot = view.findViewById(R.id.viewRead);
        }
    }
}
