package com.welvolix.property.ui.adapter.mailDraft;

import android.support.v7.widget.RecyclerView;

import com.welvolix.property.entity.MailOutboxEntity;
import com.welvolix.property.ui.adapter.MailItemsAdapter;

/**
 * The rows of the draft list: letters written and not sent.
 */
public abstract class BaseMailDraftAdapter<VH extends RecyclerView.ViewHolder> extends MailItemsAdapter<MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity, VH> {
}
