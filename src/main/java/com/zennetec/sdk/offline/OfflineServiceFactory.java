/*
 * A Dagger factory that builds OfflineAttachmentUpdater objects from nine injected providers.
 * create and the constructor only store the providers. Each get() call resolves seven of them
 * right then and passes them to newInstance. The SyncProtocolVersion and ApiVersion providers are
 * handed through unresolved, so the updater fetches those values itself whenever it needs them.
 * newInstance can also be called directly with ready-made dependencies, bypassing the providers.
 */
package com.zennetec.sdk.offline;

import android.content.res.Resources;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network2.SyncProtocolVersion;

/**
 * get() builds a new updater on every call, and nothing in this class caches the result.
 */
public final class OfflineServiceFactory implements Factory<OfflineAttachmentUpdater>
{
    private final Provider<OfflineCacheManager> writeBackProvider;
    private final Provider<MobileScriptRepository> scriptsProvider;
    private final Provider<OfflineActionTemplateSelector> connectivityProvider;
    private final Provider<AttachmentDownloadManager> cacheManagerProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<OfflineDocumentDao> databaseProvider;
    private final Provider<PendingOfflineAttachmentSyncManager> attachmentSyncManagerProvider;
    private final Provider<SyncProtocolVersion> networkProvider;
    private final Provider<ApiVersion> sdkProvider;

    /**
     * Parameter order differs from field declaration order. Each field holds the provider for the
     * type in its generic parameter, whatever the field is named.
     */
    public OfflineServiceFactory(Provider<OfflineDocumentDao> database, Provider<AttachmentDownloadManager> cacheManager, Provider<PendingOfflineAttachmentSyncManager> attachmentSyncManager, Provider<Resources> resources, Provider<OfflineActionTemplateSelector> connectivity, Provider<OfflineCacheManager> writeBack, Provider<SyncProtocolVersion> network, Provider<ApiVersion> sdk, Provider<MobileScriptRepository> scripts) {
        this.databaseProvider = database;
        this.cacheManagerProvider = cacheManager;
        this.attachmentSyncManagerProvider = attachmentSyncManager;
        this.resourcesProvider = resources;
        this.connectivityProvider = connectivity;
        this.writeBackProvider = writeBack;
        this.networkProvider = network;
        this.sdkProvider = sdk;
        this.scriptsProvider = scripts;
    }

    /**
     * Takes the same nine providers in the same order as the constructor.
     */
    public static OfflineServiceFactory create(Provider<OfflineDocumentDao> database, Provider<AttachmentDownloadManager> cacheManager, Provider<PendingOfflineAttachmentSyncManager> attachmentSyncManager, Provider<Resources> resources, Provider<OfflineActionTemplateSelector> connectivity, Provider<OfflineCacheManager> writeBack, Provider<SyncProtocolVersion> network, Provider<ApiVersion> sdk, Provider<MobileScriptRepository> scripts) {
        return new OfflineServiceFactory(database, cacheManager, attachmentSyncManager, resources, connectivity, writeBack, network, sdk, scripts);
    }

    /**
     * Every argument except networkProv and sdkProv must already be a resolved instance. Those two
     * stay javax.inject.Provider so the updater can resolve them later.
     */
    public static OfflineAttachmentUpdater newInstance(OfflineDocumentDao database, AttachmentDownloadManager cacheManager, PendingOfflineAttachmentSyncManager attachmentSyncManager, Resources resources, OfflineActionTemplateSelector connectivity, OfflineCacheManager writeBack, javax.inject.Provider<SyncProtocolVersion> networkProv, javax.inject.Provider<ApiVersion> sdkProv, MobileScriptRepository scriptsProv) {
        return new OfflineAttachmentUpdater(database, cacheManager, attachmentSyncManager, resources, connectivity, writeBack, networkProv, sdkProv, scriptsProv);
    }

    @Override
    public OfflineAttachmentUpdater get() {
        // Each provider's get() runs here in argument order, once per call. networkProvider and
        // sdkProvider are passed as objects and are not called.
        return newInstance(this.databaseProvider.get(), this.cacheManagerProvider.get(), this.attachmentSyncManagerProvider.get(), this.resourcesProvider.get(), this.connectivityProvider.get(), this.writeBackProvider.get(), this.networkProvider, this.sdkProvider, this.scriptsProvider.get());
    }
}
