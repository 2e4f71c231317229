/*
 * Creates PendingOfflineAttachmentSyncManager instances through Dagger's Factory interface from
 * six providers stored at construction. Each get() resolves every provider at call time, the user
 * id string included, and builds a new manager. A manager therefore holds the user id that was
 * current when it was created.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.storage.FileStore;

import dagger.internal.Provider;

public final class PendingOfflineAttachmentSyncManagerFactory implements dagger.internal.Factory<PendingOfflineAttachmentSyncManager> {

    private final Provider<OfflineDocumentDao> dbProvider;

    private final Provider<RestClient> apiProvider;

    private final Provider<AttachmentDownloadManager> storeProvider;

    private final Provider<FileStore> storageProvider;

    private final Provider<RestClient> sessionProvider;

    /**
     * Resolved on every get() call, so a change in the provided user id affects only managers
     * created afterwards.
     */
    private final Provider<String> userIdProvider;

    public PendingOfflineAttachmentSyncManagerFactory(Provider<OfflineDocumentDao> dbProvider, Provider<RestClient> apiProvider, Provider<AttachmentDownloadManager> storeProvider, Provider<FileStore> storageProvider, Provider<RestClient> sessionProvider, Provider<String> userIdProvider) {
        this.dbProvider = dbProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.userIdProvider = userIdProvider;
    }

    public static PendingOfflineAttachmentSyncManagerFactory create(Provider<OfflineDocumentDao> dbProvider, Provider<RestClient> apiProvider, Provider<AttachmentDownloadManager> storeProvider, Provider<FileStore> storageProvider, Provider<RestClient> sessionProvider, Provider<String> userIdProvider) {
        return new PendingOfflineAttachmentSyncManagerFactory(dbProvider, apiProvider, storeProvider, storageProvider, sessionProvider, userIdProvider);
    }

    public static PendingOfflineAttachmentSyncManager newInstance(OfflineDocumentDao db, RestClient api, AttachmentDownloadManager store, FileStore storage, RestClient session, String userId) {
        return new PendingOfflineAttachmentSyncManager(db, api, store, storage, session, userId);
    }

    @Override
    public PendingOfflineAttachmentSyncManager get() {
        // apiProvider and sessionProvider both yield a RestClient, so their positions here and in
        // newInstance must match the manager's constructor; swapping them would still compile.
        return newInstance(dbProvider.get(), apiProvider.get(), storeProvider.get(), storageProvider.get(), sessionProvider.get(), userIdProvider.get());
    }
}
