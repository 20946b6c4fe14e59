/*
 * Backs the mail draft list in a RecyclerView with sticky day headers. onBindViewHolder fills each
 * row from getItem and wires its swipe-to-delete layout. getHeaderId turns the item's timestamp
 * into a yyyyMMdd number, so rows from the same day share one header. Opened swipe rows are
 * tracked in mOpenedSil, so opening or starting to open any row first closes the others. Row taps
 * go to an optional OnItemClickListener and delete taps to the DeleteCallBack, both with the
 * adapter position.
 */
package com.welvolix.property.ui.adapter.mailDraft;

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
import com.welvolix.property.entity.MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity;
import com.welvolix.property.interfaces.OnItemClickListener;
import com.welvolix.property.interfaces.delete.DeleteCallBack;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.SwipeItemLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * -草稿箱列表适配器
 *
 **/
public class MailDraftAdapter extends BaseMailDraftAdapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>,
        View.OnClickListener {

    private OnItemClickListener mOnItemClickListener = null;
    private DeleteCallBack mDeleteCallBack;
    /**
     * Swipe rows currently open. closeOpenedSwipeItemLayoutWithAnim empties this list before a
     * newly opened row is added.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<SwipeItemLayout>();

    /**
     * The callback may be null; delete taps are then ignored.
     */
    public MailDraftAdapter(DeleteCallBack deleteCallBack) {
        mDeleteCallBack = deleteCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_inboxlist, viewGroup, false);
        RecyclerView.ViewHolder vh = new MyViewHolder(view) {
        };
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(this);
        // The position is stored as the tag so the shared onClick can report it. It is set again
        // on each bind because holders are recycled.
        holder.itemView.setTag(position);

        final SwipeItemLayout swipeRoot = ((MyViewHolder) holder).mRoot;
        ListIndexEntity entity = getItem(position);
        ((MyViewHolder) holder).tvItemName.setText(entity.staffname);
        ((MyViewHolder) holder).tvItemSimpleNews.setText(Html.fromHtml(entity.lettersendcontent));
        ((MyViewHolder) holder).svItemHeadImg.setImageURI(Uri.parse(entity.staffpicurl));
        ((MyViewHolder) holder).tvItemTime.setText(Tools.showTime(entity.timestamp));
        ((MyViewHolder) holder).tvItemTitle.setText(Html.fromHtml(entity.lettersendtitle));
        // havefujian must be non-null. "1" shows the attachment icon; any other value hides it.
        if (entity.havefujian.equals("1")) {
            ((MyViewHolder) holder).ivFujian.setVisibility(View.VISIBLE);
        } else {
            ((MyViewHolder) holder).ivFujian.setVisibility(View.GONE);
        }

        swipeRoot.setSwipeAble(true);
        // The delegate is set on every bind so the swipe events of this row update the shared
        // open-row list.
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Other open rows close with animation before this one is recorded, leaving only
                // the newly opened row tracked.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                // A row that closes is dropped from the tracked list.
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Other rows start closing as soon as a drag begins, not only once it finishes
                // opening.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        ((MyViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeleteCallBack != null) {
                    // position is the value captured at bind time, so the callback receives the
                    // index the row had when last bound.
                    mDeleteCallBack.delete(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public long getHeaderId(int i) {
        // Example: a timestamp of "90" seconds becomes 90000 ms. That is formatted in the default
        // time zone as an eight-digit yyyyMMdd string and parsed to a long, so all items of one
        // local day share a header id. A non-numeric timestamp throws NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String d = sdf.format(Long.parseLong(getItem(i).timestamp) * 1000L);
        Long dd = Long.parseLong(d);
        return dd;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_inboxlist_head, viewGroup, false);
        RecyclerView.ViewHolder vh = new HeadViewHolder(view) {
        };
        return vh;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder vh, int i) {
        // The header shows the item's time field as given, while the grouping itself comes from
        // the timestamp in getHeaderId.
        ListIndexEntity entity = getItem(i);
        ((HeadViewHolder) vh).tvItemHead.setText(entity.time);
    }

    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Each tracked row closes with animation, then the list is cleared so no stale entries
        // remain.
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }


    @Override
    public void onClick(View v) {
        // The tag set in onBindViewHolder is the Integer position. With no listener set, taps do
        // nothing.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }


    /**
     * Looks up the row's child views once per holder so binding avoids repeated findViewById
     * calls. mRoot is the swipe container and tvDelete its delete button.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivFujian;
        TextView tvItemName;
        TextView tvItemSimpleNews;
        TextView tvItemTime;
        SimpleDraweeView svItemHeadImg;
        TextView tvItemTitle;
        SwipeItemLayout mRoot;
        TextView tvDelete;

        public MyViewHolder(View view) {
            super(view);
            ivFujian = (ImageView) view.findViewById(R.id.ivFujian);
            tvItemName = (TextView) view.findViewById(R.id.tvItemName);
            tvItemSimpleNews = (TextView) view.findViewById(R.id.tvItemSimpleNews);
            tvItemTime = (TextView) view.findViewById(R.id.tvItemTime);
            svItemHeadImg = (SimpleDraweeView) view.findViewById(R.id.svItemHeadImg);
            tvItemTitle = (TextView) view.findViewById(R.id.tvItemTitle);
            mRoot = (SwipeItemLayout) view.findViewById(R.id.item_contact_swipe_root);
            tvDelete = (TextView) view.findViewById(R.id.tvDelete);
        }
    }

    /**
     * Holds the single TextView of a sticky day header.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemHead;

        public HeadViewHolder(View view) {
            super(view);
            tvItemHead = (TextView) view.findViewById(R.id.tvItemHead);
        }
    }

}
