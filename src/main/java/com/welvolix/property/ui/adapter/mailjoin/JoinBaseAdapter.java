package com.welvolix.property.ui.adapter.mailjoin;

import android.support.v7.widget.RecyclerView;

import com.welvolix.property.entity.MailJoinInnerEntity;
import com.welvolix.property.ui.adapter.MailItemsAdapter;

/**
 * The rows of a letter's partner list.
 */
public abstract class JoinBaseAdapter<VH extends RecyclerView.ViewHolder> extends MailItemsAdapter<MailJoinInnerEntity, VH> {
}
