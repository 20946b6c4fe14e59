/*
 * Binds mail rows taken from the base adapter's getItem into a RecyclerView with sticky headers
 * grouped by day and rows that swipe open to show a delete button. Row content covers the sender,
 * an HTML-rendered title and body, an avatar and an attachment icon. The swipe delegates share
 * mOpenedSil so that opening one row closes the others. Row taps are routed through this adapter's
 * onClick to mOnItemClickListener using the tagged position. Delete taps hand their bound position
 * to the DeleteCallBack passed to the constructor.
 */
package com.welvolix.property.ui.adapter.maildelete;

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
import com.welvolix.property.widget.SwipeItemLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MailDeleteAdapter extends BaseMailDeleteAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, View.OnClickListener {

    /**
     * Stays null until setOnItemClickListener is called; while it is null, row taps have no
     * effect.
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Nullable; when it is null, the delete button does nothing.
     */
    private DeleteCallBack mDeleteCallBack;

    public MailDeleteAdapter(DeleteCallBack callBack) {
        this.mDeleteCallBack = callBack;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_inboxlist, parent, false);
        return new MyViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(this);
        // One listener, this adapter, serves all rows, so the position is stored in the tag for
        // onClick to recover.
        holder.itemView.setTag(position);
        SwipeItemLayout swipeRoot = ((MyViewHolder) holder).mRoot;

        final MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity entity = getItem(position);

        ((MyViewHolder) holder).tvItemName.setText(entity.staffname);
        ((MyViewHolder) holder).tvItemSimpleNews.setText(Html.fromHtml(entity.lettersendcontent));
        ((MyViewHolder) holder).svItemHeadImg.setImageURI(Uri.parse(entity.staffpicurl));

        ((MyViewHolder) holder).tvItemTitle.setText(Html.fromHtml(entity.lettersendtitle));

        // Calls equals on havefujian, so the field must not be null. Only "1" makes the attachment
        // icon visible. The else branch resets holders recycled from rows that had the icon.
        if (entity.havefujian.equals("1")) {
            ((MyViewHolder) holder).ivFujian.setVisibility(View.VISIBLE);
        }else {
            ((MyViewHolder) holder).ivFujian.setVisibility(View.GONE);
        }


        // 监听
        swipeRoot.setSwipeAble(true);

        // Each bind installs its own delegate on the layout, dropping whatever a previous row had
        // set.
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // The list is closed and emptied before this layout is added, so afterwards it
                // holds just this one open row.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Other open rows are closed as soon as this one starts opening.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        ((MyViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteCallBack != null) {
                    // Sends the position captured when the row was bound; removing the item is the
                    // callback's job.
                    mDeleteCallBack.delete(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Tracks the swipe layouts now open. It is filled and emptied only by the delegates and by
     * closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    /**
     * Closes each tracked layout with animation, then clears the list.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    @Override
    public long getHeaderId(int position) {
        // Turns timestamp, read as seconds, into milliseconds by multiplying by 1000, formats it
        // as yyyyMMdd in the default time zone, and parses the eight digits back into a long. All
        // rows from one local day get the same header id. parseLong throws if timestamp is not a
        // decimal integer.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(Long.parseLong(getItem(position).timestamp) * 1000);
        Long timestamp = Long.parseLong(date);
        return timestamp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_inboxlist_head, parent, false);
        return new HeadViewHolder(view) {

        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The label is taken from the item's time field, which is separate from the timestamp used
        // for grouping.
        MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity entity = getItem(position);
        ((HeadViewHolder) holder).tvItemHead.setText(entity.time);
    }

    @Override
    public void onClick(View v) {
        // Relies on the Integer tag set during binding; the cast unboxes it to the position.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Resolves the row's child views once when the holder is created, so each bind only sets
     * values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemName;
        TextView tvItemTitle;
        TextView tvItemSimpleNews;
        TextView tvDelete;
        SimpleDraweeView svItemHeadImg;
        ImageView ivFujian;
        SwipeItemLayout mRoot;

        public MyViewHolder(View view) {
            super(view);
            ivFujian = (ImageView) view.findViewById(R.id.ivFujian);
            tvItemName = (TextView) view.findViewById(R.id.tvItemName);
            tvItemSimpleNews = (TextView) view.findViewById(R.id.tvItemSimpleNews);
            svItemHeadImg = (SimpleDraweeView) view.findViewById(R.id.svItemHeadImg);
            mRoot = (SwipeItemLayout) view.findViewById(R.id.item_contact_swipe_root);
            tvItemTitle = (TextView) view.findViewById(R.id.tvItemTitle);
            tvDelete = (TextView) view.findViewById(R.id.tvDelete);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemHead;

        public HeadViewHolder(View view) {
            super(view);

            tvItemHead = (TextView) view.findViewById(R.id.tvItemHead);
        }
    }
}
