package com.welvolix.property.ui.adapter.maildelete;

import android.support.v7.widget.RecyclerView;

import com.welvolix.property.entity.MailInboxEntity;
import com.welvolix.property.ui.adapter.MailItemsAdapter;

/**
 * The rows of the deleted list: received letters put in the bin.
 */
public abstract class BaseMailDeleteAdapter<VH extends RecyclerView.ViewHolder> extends MailItemsAdapter<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity, VH> {
}
