/*
 * A Room database whose only member beyond its base class returns the DAO for offline write-back
 * actions.
 */
package com.zennetec.sdk.offline.db;

import androidx.room.RoomDatabase;

import persistence.OfflineWriteBackActionsDao;

public abstract class OfflineWriteBackActionsDatabase extends RoomDatabase {
    public OfflineWriteBackActionsDatabase() {
    }

    public abstract OfflineWriteBackActionsDao getWriteBackActionDao();
}
