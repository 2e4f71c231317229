package com.zennetec.sdk.offline;

import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import entities.PendingOfflineAttachmentEntity;

/**
 * A pending offline attachment as an outbox entry: its id carries the entity class, so
 * OutboxViewModel.deleteItem removes it through the attachment updater.
 */
public class PendingAttachmentOutboxItem implements OutboxItem {
    private final PendingOfflineAttachmentEntity entity;

    public PendingAttachmentOutboxItem(PendingOfflineAttachmentEntity entity) {
        this.entity = entity;
    }

    /** One outbox entry per pending attachment, in the same order. */
    public static List<PendingAttachmentOutboxItem> wrap(List<PendingOfflineAttachmentEntity> entities) {
        List<PendingAttachmentOutboxItem> items = new ArrayList<>();
        for (PendingOfflineAttachmentEntity entity : entities) {
            items.add(new PendingAttachmentOutboxItem(entity));
        }
        return items;
    }

    public PendingOfflineAttachmentEntity getEntity() {
        return entity;
    }

    @Override
    public String getKey() {
        return entity.getOfflineAttachmentEntityKey();
    }

    @Override
    public Date getCreatedAt() {
        return entity.getDate();
    }

    /** An attachment upload has no parameter values. */
    @Override
    public List<? extends ParamValue<?>> getParams() {
        return null;
    }

    /** An attachment upload has no write-back body. */
    @Override
    public PostWriteBackActionBody getBody() {
        return null;
    }

    /** An attachment leaves the outbox once it is uploaded, so an entry never is. */
    @Override
    public boolean isSynced() {
        return false;
    }

    @Override
    public String getTableName() {
        return null;
    }

    @Override
    public SyncStatus getStatus() {
        return entity.getSyncStatus();
    }

    @Override
    public Id getId() {
        return new Id(PendingOfflineAttachmentEntity.class, entity.getId());
    }

    @Override
    public String getLabel() {
        return entity.getLabel();
    }

    @Override
    public Date getDate() {
        return entity.getDate();
    }

    @Override
    public SyncStatus getSyncStatus() {
        return entity.getSyncStatus();
    }

    @Override
    public String getErrorMessage() {
        return entity.getSyncMessage();
    }

    /** A failed upload is retried as it is; there are no parameters to edit. */
    @Override
    public boolean needsResolution() {
        return false;
    }

    @Override
    public String getActionId() {
        return null;
    }

    @Override
    public Date getSortKey() {
        return entity.getDate();
    }
}
