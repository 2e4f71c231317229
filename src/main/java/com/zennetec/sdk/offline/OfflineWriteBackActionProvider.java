package com.zennetec.sdk.offline;

import android.content.res.Resources;

import com.zennetec.sdk.ApiVersion;

import lw.Factory;
import lw.Provider;

import ls.OfflineWriteBackActionsDao;

import qs.OfflineTransitionFeatureConditionHelper;

import app.network2.SyncProtocolVersion;

import app.data.ReportBodyBuilder;

/**
 * Factory for OfflineWriteBackAction. The SyncProtocolVersion and ApiVersion providers are passed
 * unresolved, so the version and the setting are read on each executeWriteBack call.
 */
public final class OfflineWriteBackActionProvider implements Factory<OfflineWriteBackAction> {
    private final lw.Provider<OfflineCacheManager> cacheManagerProvider;

    private final lw.Provider<OfflineActionExecutor> executorProvider;

    private final lw.Provider<OfflineWriteBackRepository> repositoryProvider;

    private final lw.Provider<OfflineWriteBackActionsDao> writeBackQueueProvider;

    private final lw.Provider<ReportBodyBuilder> reportBodyBuilderProvider;

    private final Provider<OfflineWriteBackSyncer> syncerProvider;

    private final lw.Provider<Resources> resourcesProvider;

    private final lw.Provider<SyncProtocolVersion> versionProvider;

    private final lw.Provider<OfflineRefreshedItemBuilder> refreshedItemBuilderProvider;

    private final lw.Provider<OfflineDocumentRepository> documentRepositoryProvider;

    private final lw.Provider<ApiVersion> settingsProvider;

    private final lw.Provider<OfflineTransitionFeatureConditionHelper> permissionCheckerProvider;

    private final lw.Provider<OfflineAttachmentsManager> attachmentsManagerProvider;

    /**
     * Argument order must match the field assignments and the create/newInstance signatures;
     * several arguments share provider types, so swapping two of the same type would still compile
     * but wire the wrong dependency.
     */
    public OfflineWriteBackActionProvider(lw.Provider<OfflineCacheManager> cacheManagerProvider,
                                          lw.Provider<OfflineActionExecutor> executorProvider,
                                          lw.Provider<OfflineWriteBackRepository> repositoryProvider,
                                          lw.Provider<OfflineWriteBackActionsDao> writeBackQueueProvider,
                                          lw.Provider<ReportBodyBuilder> reportBodyBuilderProvider,
                                          lw.Provider<OfflineWriteBackSyncer> syncerProvider,
                                          lw.Provider<Resources> resourcesProvider,
                                          Provider<SyncProtocolVersion> versionProvider,
                                          Provider<OfflineRefreshedItemBuilder> refreshedItemBuilderProvider,
                                          Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider,
                                          lw.Provider<ApiVersion> settingsProvider,
                                          lw.Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider,
                                          lw.Provider<OfflineAttachmentsManager> attachmentsManagerProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.writeBackQueueProvider = writeBackQueueProvider;
        this.reportBodyBuilderProvider = reportBodyBuilderProvider;
        this.syncerProvider = syncerProvider;
        this.resourcesProvider = resourcesProvider;
        this.versionProvider = versionProvider;
        this.refreshedItemBuilderProvider = refreshedItemBuilderProvider;
        this.documentRepositoryProvider = offlineDocumentRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.permissionCheckerProvider = offlineTransitionFeatureConditionHelperProvider;
        this.attachmentsManagerProvider = attachmentsManagerProvider;
    }

    public static OfflineWriteBackActionProvider create(lw.Provider<OfflineCacheManager> cacheManagerProvider,
                                                        lw.Provider<OfflineActionExecutor> executorProvider,
                                                        lw.Provider<OfflineWriteBackRepository> repositoryProvider,
                                                        lw.Provider<OfflineWriteBackActionsDao> writeBackQueueProvider,
                                                        lw.Provider<ReportBodyBuilder> reportBodyBuilderProvider,
                                                        lw.Provider<OfflineWriteBackSyncer> syncerProvider,
                                                        lw.Provider<Resources> resourcesProvider,
                                                        lw.Provider<SyncProtocolVersion> versionProvider,
                                                        lw.Provider<OfflineRefreshedItemBuilder> refreshedItemBuilderProvider,
                                                        lw.Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider,
                                                        lw.Provider<ApiVersion> settingsProvider,
                                                        lw.Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider,
                                                        lw.Provider<OfflineAttachmentsManager> attachmentsManagerProvider) {
        return new OfflineWriteBackActionProvider(cacheManagerProvider, executorProvider, repositoryProvider, writeBackQueueProvider, reportBodyBuilderProvider, syncerProvider, resourcesProvider, versionProvider, refreshedItemBuilderProvider, offlineDocumentRepositoryProvider, settingsProvider, offlineTransitionFeatureConditionHelperProvider, attachmentsManagerProvider);
    }

    /**
     * The versionProvider and settingsProvider parameters are providers, not values, to match the
     * OfflineWriteBackAction constructor.
     */
    public static OfflineWriteBackAction newInstance(OfflineCacheManager store,
                                                     OfflineActionExecutor scriptExecutor,
                                                     OfflineWriteBackRepository actionExecutor,
                                                     OfflineWriteBackActionsDao writeBackQueue,
                                                     ReportBodyBuilder formConverter,
                                                     OfflineWriteBackSyncer recordCache,
                                                     Resources resources,
                                                     oy.Provider<SyncProtocolVersion> versionProvider,
                                                     OfflineRefreshedItemBuilder refreshedItemResolver,
                                                     OfflineDocumentRepository documentRepository,
                                                     oy.Provider<ApiVersion> settingsProvider,
                                                     OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper,
                                                     OfflineAttachmentsManager attachmentsManager) {
        return new OfflineWriteBackAction(store, scriptExecutor, actionExecutor, writeBackQueue, formConverter, recordCache, resources, versionProvider, refreshedItemResolver, documentRepository, settingsProvider, offlineTransitionFeatureConditionHelper, attachmentsManager);
    }

    @Override
    public OfflineWriteBackAction get() {
        // All other dependencies are resolved once per get(); versionProvider and settingsProvider
        // are passed as providers.
        return newInstance(cacheManagerProvider.get(), executorProvider.get(), repositoryProvider.get(), writeBackQueueProvider.get(), reportBodyBuilderProvider.get(), syncerProvider.get(), resourcesProvider.get(), versionProvider, refreshedItemBuilderProvider.get(), documentRepositoryProvider.get(), settingsProvider, permissionCheckerProvider.get(), attachmentsManagerProvider.get());
    }
}
