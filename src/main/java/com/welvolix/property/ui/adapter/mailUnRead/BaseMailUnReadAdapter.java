package com.welvolix.property.ui.adapter.mailUnRead;

import android.support.v7.widget.RecyclerView;

import com.welvolix.property.entity.MailInboxEntity;
import com.welvolix.property.ui.adapter.MailItemsAdapter;

/**
 * The rows of the unread list: received letters.
 */
public abstract class BaseMailUnReadAdapter<VH extends RecyclerView.ViewHolder> extends MailItemsAdapter<MailInboxEntity.DatasIndexEntity.InboxIndexEntity.LetterReListIndexEntity.ListIndexEntity, VH> {
}
