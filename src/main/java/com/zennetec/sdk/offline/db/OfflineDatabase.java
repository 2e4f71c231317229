/*
 * A Room database that exposes OfflineDocumentDao and groups its delete methods into bulk cleanup
 * calls. Every method here delegates to the DAO and holds no state of its own.
 */
package com.zennetec.sdk.offline.db;

import androidx.room.RoomDatabase;

import java.util.Set;

public abstract class OfflineDatabase extends RoomDatabase {
    public OfflineDatabase() {
    }

    public abstract OfflineDocumentDao getOfflineDao();

    public void purgeSets(Set<String> documentKeys, Set<String> attachmentKeys) {
        this.getOfflineDao().purgeStale(documentKeys, attachmentKeys);
    }

    public void purgeAll() {
        this.getOfflineDao().purgeAllTables();
    }

    /**
     * Runs six DAO deletes in a fixed order. The sync table is cleared only when includeSyncTable
     * is true.
     */
    public void resetAll(boolean includeSyncTable) {
        this.getOfflineDao().purgeCache();
        this.getOfflineDao().deleteAllKeyValues();
        this.getOfflineDao().clearAll();
        this.getOfflineDao().deleteAllInfos();
        this.getOfflineDao().deleteAllMetadata();
        this.getOfflineDao().deleteAllDocuments();
        if (includeSyncTable) {
            this.getOfflineDao().clearSyncTable();
        }

    }

    /**
     * Delegates to the DAO's resetAll, which removes only the rows whose pending flag is true.
     */
    public void clearDocuments() {
        this.getOfflineDao().resetAll();
    }
}
