package com.welvolix.property.ui.adapter.mailSend;

import android.support.v7.widget.RecyclerView;

import com.welvolix.property.entity.MailOutboxEntity;
import com.welvolix.property.ui.adapter.MailItemsAdapter;

/**
 * The rows of the outbox list: letters sent.
 */
public abstract class BaseMailSendAdapter<VH extends RecyclerView.ViewHolder> extends MailItemsAdapter<MailOutboxEntity.DatasIndexEntity.OutboxIndexEntity.LetterSeListIndexEntity.ListIndexEntity, VH> {
}
