/*
 * Binds each row's picture, name and work from four hooks that a subclass supplies. The sticky
 * header of a row comes from its sort letters through getSectionForPosition. getHeaderId, the
 * header text and getPositionForSection all use that one method, so a jump to a letter lands on
 * the row whose header shows that letter. A header marks each run of equal letters, so the
 * caller's list should be sorted by sort letter.
 */
package com.welvolix.property.ui.adapter.homeConnect;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.welvolix.property.R;

import java.util.List;

/**
 * A staff list of the contacts screens: one row per staff member, under a sticky header of its
 * pinyin letter ("#" when the name starts with no letter). The list is the caller's and is read as
 * it stands at each bind.
 */
public abstract class StaffLetterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private List<T> mDatas;

    public StaffLetterAdapter(Context context, List<T> datas) {
        this.mDatas = datas;
    }

    protected abstract String getName(T item);

    protected abstract String getWork(T item);

    protected abstract String getPicUrl(T item);

    protected abstract String getSortLetters(T item);

    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows and never asks getItem
        // for one.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder h = (ContactViewHolder) holder;
        T entity = getItem(position);
        h.tvName.setText(getName(entity));
        h.tvWork.setText(getWork(entity));
        String picUrl = getPicUrl(entity);
        // No address clears the image, so a recycled row does not keep the previous person's
        // picture.
        if (picUrl != null && picUrl.length() > 0) {
            h.svImg.setImageURI(Uri.parse(picUrl));
        } else {
            h.svImg.setImageURI((Uri) null);
        }
    }

    /**
     * The section letter of a row: the first character of its sort letters, '#' when it has none.
     */
    public char getSectionForPosition(int position) {
        String letters = getSortLetters(getItem(position));
        // The letter is taken as it is, without upper-casing, so the sort letters "b" and "B" give
        // two different headers.
        return letters == null || letters.length() == 0 ? '#' : letters.charAt(0);
    }

    /**
     * The first row under the given letter, or -1 when no name starts with it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            // The section is compared as a char code, so a caller passes, for example, 'B' (66);
            // the scan from the top returns the first row with that letter.
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public long getHeaderId(int position) {
        // The letter's char code is the header id, so 'A' gives 65 and adjacent rows with the same
        // letter share one header.
        return getSectionForPosition(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_contact_head, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HeadViewHolder) holder).tvHead.setText(String.valueOf(getSectionForPosition(position)));
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView svImg;
        TextView tvName;
        TextView tvWork;

        ContactViewHolder(View view) {
            super(view);
            svImg = (SimpleDraweeView) view.findViewById(R.id.svImg);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvWork = (TextView) view.findViewById(R.id.tvWork);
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
