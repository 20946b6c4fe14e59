package com.welvolix.property.ui.adapter.mailInbox;

import android.support.v7.widget.RecyclerView;

import com.welvolix.property.entity.MailInboxEntity;
import com.welvolix.property.ui.adapter.MailItemsAdapter;

/**
 * The rows of the inbox list: received letters.
 */
public abstract class BaseMailInboxAdapter<VH extends RecyclerView.ViewHolder> extends MailItemsAdapter<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity, VH> {
}
