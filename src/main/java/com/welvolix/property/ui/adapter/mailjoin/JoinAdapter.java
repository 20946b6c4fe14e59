/*
 * Shows mail-join entries in a RecyclerView, grouped under sticky headers. The constructor hands
 * the list to the base adapter through addAll, and every later lookup reads items back with
 * getItem. getHeaderId returns each entity's type, so adjacent items that share a type sit under
 * one header. onBindHeaderViewHolder writes that type's name into the header. Each row shows a
 * read or unread icon and a name colour taken from letterreceivestatus, plus the name and an
 * avatar loaded through a SimpleDraweeView.
 */
package com.welvolix.property.ui.adapter.mailjoin;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.entity.MailJoinInnerEntity;

import java.util.List;

public class JoinAdapter extends JoinBaseAdapter<JoinAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MailJoinInnerEntity> mLists;



    public JoinAdapter(Context ct, List<MailJoinInnerEntity> lt) {
        mLists = lt;
        mContext = ct;
        addAll(lt);
    }

    @Override
    public long getHeaderId(int i) {
        // The header id is the entity's type. The sticky-header library merges only adjacent items
        // with equal ids, so the list must be ordered by type for each group to appear once.
        return getItem(i).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_join_head, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the header
        // layout's root view is what gets bound.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        // This cast works only while the root of item_rv_join_head is a TextView.
        TextView tv = (TextView) viewholder.itemView;
        tv.setText(getItem(i).getTypeName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_join, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        MailJoinInnerEntity entity = getItem(i);
        if(entity!=null){
            // Status "0" means unread and "1" means read. Any other value leaves the icon and text
            // colour that a recycled holder showed for its previous entity.
            if (entity.getLetterreceivestatus().equals("0")){
                holder.ivReadStatus.setImageResource(R.mipmap.mail_ico_chanyuren_unread);
                holder.tvItemName.setTextColor(Color.parseColor("#343434"));
            }else if(entity.getLetterreceivestatus().equals("1")){
                holder.ivReadStatus.setImageResource(R.mipmap.mail_ico_chanyuren_read);
                holder.tvItemName.setTextColor(Color.parseColor("#A0A0A0"));
            }

            holder.tvItemName.setText(entity.getName());

            // With no picture URL the image is cleared, so a recycled holder shows no earlier avatar.
            if (!StrUtils.isEmpty(entity.getPicUrl())) {
                holder.svItemHead.setImageURI(Uri.parse(entity.getPicUrl()));
            } else {
                holder.svItemHead.setImageURI((Uri) null);
            }
        }
    }

    /**
     * Looks up the row's three views once per holder, so binding needs no findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivReadStatus;
        SimpleDraweeView svItemHead;
        TextView tvItemName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivReadStatus = (ImageView) itemView.findViewById(R.id.ivReadStatus);
            svItemHead = (SimpleDraweeView) itemView.findViewById(R.id.svItemHead);
            tvItemName = (TextView) itemView.findViewById(R.id.tvItemName);
        }
    }
}
