package com.zennetec.sdk.offline;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.storage.FileStore;

import lw.k;

/**
 * Builds a PendingOfflineAttachmentSyncManager for each get() from the DAO, client, stores,
 * session and a user id.
 */
public final class PendingOfflineAttachmentSyncManagerFactory implements lw.e_2<PendingOfflineAttachmentSyncManager> {

    private final k<OfflineDocumentDao> dbProvider;

    private final k<RestClient> apiProvider;

    private final k<AttachmentDownloadManager> storeProvider;

    private final k<FileStore> storageProvider;

    private final k<SdkSessionManager> sessionProvider;

    private final k<String> userIdProvider;

    public PendingOfflineAttachmentSyncManagerFactory(k<OfflineDocumentDao> dbProvider, k<RestClient> apiProvider, k<AttachmentDownloadManager> storeProvider, k<FileStore> storageProvider, k<SdkSessionManager> sessionProvider, k<String> userIdProvider) {
        this.dbProvider = dbProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.userIdProvider = userIdProvider;
    }

    public static PendingOfflineAttachmentSyncManagerFactory create(k<OfflineDocumentDao> dbProvider, k<RestClient> apiProvider, k<AttachmentDownloadManager> storeProvider, k<FileStore> storageProvider, k<SdkSessionManager> sessionProvider, k<String> userIdProvider) {
        return new PendingOfflineAttachmentSyncManagerFactory(dbProvider, apiProvider, storeProvider, storageProvider, sessionProvider, userIdProvider);
    }

    public static PendingOfflineAttachmentSyncManager newInstance(OfflineDocumentDao db, RestClient api, AttachmentDownloadManager store, FileStore storage, SdkSessionManager session, String userId) {
        return new PendingOfflineAttachmentSyncManager(db, api, store, storage, session, userId);
    }

    @Override
    public PendingOfflineAttachmentSyncManager get() {
        // The user id is read from its provider at creation time, so each manager keeps the id
        // that was current when it was built.
        return newInstance(dbProvider.get(), apiProvider.get(), storeProvider.get(), storageProvider.get(), sessionProvider.get(), userIdProvider.get());
    }
}
