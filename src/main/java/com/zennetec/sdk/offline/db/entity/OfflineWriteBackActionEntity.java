package com.zennetec.sdk.offline.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.offline.SyncStatus;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A write-back action made offline, waiting in the outbox (table OfflineWriteBackActions): the
 * body to post, when it was made, its sync state and the server's message after a failed sync,
 * the action's name and parameter values, where to go afterwards and the parameter screen's
 * document. An id of 0 lets the database assign one.
 */
@Entity(tableName = "OfflineWriteBackActions")
public class OfflineWriteBackActionEntity implements OutboxItem {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public PostWriteBackActionBody postWriteBackActionBody;

    public String actionId;

    public Date writeBackCreatedOnDate;

    public SyncStatus syncStatus;

    public String syncMessage;

    public String actionName;

    public List<ParamValue<?>> paramValueList;

    public Redirection redirection;

    public FullDocumentNetworkModel parameterMetaData;

    public OfflineWriteBackActionEntity() {
    }

    /** A new outbox entry (id 0, no message yet). */
    public static OfflineWriteBackActionEntity create(PostWriteBackActionBody postWriteBackActionBody,
                                                      Date writeBackCreatedOnDate,
                                                      SyncStatus syncStatus,
                                                      String actionName,
                                                      List<? extends ParamValue<?>> actionParamValues,
                                                      Redirection redirection,
                                                      FullDocumentNetworkModel parameterMetaData) {
        OfflineWriteBackActionEntity entity = new OfflineWriteBackActionEntity();
        entity.postWriteBackActionBody = postWriteBackActionBody;
        entity.writeBackCreatedOnDate = writeBackCreatedOnDate;
        entity.syncStatus = syncStatus;
        entity.actionName = actionName;
        entity.paramValueList = actionParamValues != null ? new ArrayList<>(actionParamValues) : null;
        entity.redirection = redirection;
        entity.parameterMetaData = parameterMetaData;
        return entity;
    }

    @Override
    public String getKey() {
        return String.valueOf(id);
    }

    @Override
    public Date getCreatedAt() {
        return writeBackCreatedOnDate;
    }

    @Override
    public List<? extends ParamValue<?>> getParams() {
        return paramValueList;
    }

    @Override
    public PostWriteBackActionBody getBody() {
        return postWriteBackActionBody;
    }

    /** An action leaves the outbox once it is synced, so an entry never is. */
    @Override
    public boolean isSynced() {
        return false;
    }

    /** A write-back names no table of its own. */
    @Override
    public String getTableName() {
        return null;
    }

    @Override
    public SyncStatus getStatus() {
        return syncStatus;
    }

    @Override
    public Id getId() {
        return new Id(OfflineWriteBackActionEntity.class, id);
    }

    @Override
    public String getLabel() {
        return actionName;
    }

    @Override
    public Date getDate() {
        return writeBackCreatedOnDate;
    }

    @Override
    public SyncStatus getSyncStatus() {
        return syncStatus;
    }

    @Override
    public String getErrorMessage() {
        return syncMessage;
    }

    /** A failed action with parameters is resolved by editing them and sending it again. */
    @Override
    public boolean needsResolution() {
        return syncStatus == SyncStatus.SYNC_ERROR
                && (parameterMetaData != null || (paramValueList != null && !paramValueList.isEmpty()));
    }

    @Override
    public String getActionId() {
        return actionId;
    }

    @Override
    public Date getSortKey() {
        return writeBackCreatedOnDate;
    }
}
