/*
 * Room data access for stored notification payloads, with one helper that chooses between
 * inserting and deleting.
 */
package com.zennetec.mobilesky.database.app;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract class NotificationDao {

    abstract void insert(NotificationRecord record);

    abstract void deleteByPayload(String payload);

    /**
     * When save is true, a new record wrapping the payload is inserted; when false, rows matching
     * that payload are deleted.
     */
    public void saveOrDelete(String payload, boolean save) {
        if (!save) {
            deleteByPayload(payload);
        } else {
            insert(new NotificationRecord(payload));
        }
    }

    public abstract LiveData<List<NotificationRecord>> observeAll();

}
