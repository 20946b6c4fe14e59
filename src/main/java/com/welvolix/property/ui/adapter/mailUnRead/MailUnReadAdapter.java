/*
 * Binds mail rows from the base adapter's getItem into a RecyclerView with sticky day headers and
 * swipe-to-reveal delete buttons. Each row shows the sender name, an HTML-rendered title and body,
 * an avatar and an attachment icon. All rows' swipe layouts report to one shared list, mOpenedSil,
 * which keeps at most the most recently opened row open. A tap on a row goes through the adapter's
 * own onClick to mOnItemClickListener, using the position stored in the row's tag. The delete
 * button passes its bound position to the DeleteCallBack given at construction.
 */
package com.welvolix.property.ui.adapter.mailUnRead;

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

public class MailUnReadAdapter extends BaseMailUnReadAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, View.OnClickListener {
    /**
     * Receives row taps; until setOnItemClickListener is called it is null, and taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * May be null, in which case delete taps do nothing.
     */
    private DeleteCallBack mDeleteCallBack;

    public MailUnReadAdapter(DeleteCallBack callBack) {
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
        // The adapter itself is the click listener for every row, so each row's position has to
        // travel with its view in the tag, which onClick reads back.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
        SwipeItemLayout swipeRoot = ((MyViewHolder) holder).mRoot;

        final MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity entity = getItem(position);

        ((MyViewHolder) holder).tvItemName.setText(entity.staffname);
        ((MyViewHolder) holder).tvItemSimpleNews.setText(Html.fromHtml(entity.lettersendcontent));
        ((MyViewHolder) holder).svItemHeadImg.setImageURI(Uri.parse(entity.staffpicurl));
        ((MyViewHolder) holder).tvItemTitle.setText(Html.fromHtml(entity.lettersendtitle));
        // havefujian must be non-null, since equals is called on it. Only the exact string "1"
        // shows the attachment icon. Both branches are needed because a recycled holder may still
        // carry the previous row's visibility.
        if (entity.havefujian.equals("1")) {
            ((MyViewHolder) holder).ivFujian.setVisibility(View.VISIBLE);
        } else {
            ((MyViewHolder) holder).ivFujian.setVisibility(View.GONE);
        }

        // 监听
        swipeRoot.setSwipeAble(true);
        // A new delegate is set on each bind, replacing the one a recycled layout held for an
        // earlier row.
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Closing and clearing the tracked layouts before adding this one leaves the list
                // holding only this layout, so at most one row stays open.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Rows that are already open start closing as soon as another row begins to open,
                // not only once it has finished opening.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        ((MyViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteCallBack != null) {
                    // position is the value captured at bind time; the callback decides what to
                    // remove.
                    mDeleteCallBack.delete(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    @Override
    public long getHeaderId(int position) {

        // Builds a numeric day key. timestamp is read as seconds, multiplied by 1000 to get
        // milliseconds, formatted as yyyyMMdd in the default time zone, and parsed back into an
        // eight-digit long. Rows on the same local day therefore share one header. A timestamp
        // that is not a decimal integer makes parseLong throw.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(Long.parseLong(getItem(position).timestamp) * 1000);
        Long timestamp = Long.parseLong(date);
        return timestamp;
    }

    /**
     * Swipe layouts currently open. Only the delegates set in onBindViewHolder and
     * closeOpenedSwipeItemLayoutWithAnim change this list.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    /**
     * Animates every tracked layout shut, then empties the list so that none are left recorded as
     * open.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_inboxlist_head, parent, false);
        return new HeadViewHolder(view) {

        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header label comes from the item's time field, not from timestamp, so the text shown
        // is whatever time holds for the row at the position the header is bound for.
        MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity entity = getItem(position);
        ((HeadViewHolder) holder).tvItemHead.setText(entity.time);
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer stored in onBindViewHolder; the cast unboxes it.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Looks up the row's child views once per inflated view, so binding needs no findViewById
     * calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemName;
        TextView tvItemSimpleNews;
        TextView tvItemTitle;
        TextView tvDelete;
        SimpleDraweeView svItemHeadImg;
        ImageView ivFujian;
        SwipeItemLayout mRoot;

        public MyViewHolder(View view) {
            super(view);
            ivFujian = (ImageView) view.findViewById(R.id.ivFujian);
            tvItemName = (TextView) view.findViewById(R.id.tvItemName);
            tvItemSimpleNews = (TextView) view.findViewById(R.id.tvItemSimpleNews);
            tvItemTitle = (TextView) view.findViewById(R.id.tvItemTitle);
            svItemHeadImg = (SimpleDraweeView) view.findViewById(R.id.svItemHeadImg);
            mRoot = (SwipeItemLayout) view.findViewById(R.id.item_contact_swipe_root);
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
