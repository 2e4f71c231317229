/*
 * Dagger factory for OfflineWriteBackAction that holds one provider for each of its thirteen
 * constructor arguments. get resolves eleven of them immediately. It hands the SyncProtocolVersion
 * and ApiVersion providers through unresolved, so the built object reads the protocol version and
 * API settings on each executeWriteBack call instead of fixing them at construction. The
 * constructor and create take the same thirteen providers in the same order. newInstance mirrors
 * the OfflineWriteBackAction constructor for callers that already hold resolved objects.
 */
package com.zennetec.sdk.offline;

import android.content.res.Resources;

import com.zennetec.sdk.ApiVersion;

import dagger.internal.Factory;
import dagger.internal.Provider;

import persistence.OfflineWriteBackActionsDao;

import app.offline.OfflineTransitionFeatureConditionHelper;

import app.network2.SyncProtocolVersion;

import app.data.ReportBodyBuilder;

public final class OfflineWriteBackActionProvider implements Factory<OfflineWriteBackAction> {
    private final dagger.internal.Provider<OfflineCacheManager> cacheManagerProvider;

    private final dagger.internal.Provider<OfflineActionExecutor> executorProvider;

    private final dagger.internal.Provider<OfflineWriteBackRepository> repositoryProvider;

    private final dagger.internal.Provider<OfflineWriteBackActionsDao> writeBackQueueProvider;

    private final dagger.internal.Provider<ReportBodyBuilder> reportBodyBuilderProvider;

    /**
     * Declared with the imported Provider type, which is the same dagger.internal.Provider the
     * fully qualified fields use.
     */
    private final Provider<OfflineWriteBackSyncer> syncerProvider;

    private final dagger.internal.Provider<Resources> resourcesProvider;

    /**
     * Never resolved by this factory; get passes the provider itself so the built object can read
     * the current protocol version each time.
     */
    private final dagger.internal.Provider<SyncProtocolVersion> versionProvider;

    private final dagger.internal.Provider<OfflineRefreshedItemBuilder> refreshedItemBuilderProvider;

    private final dagger.internal.Provider<OfflineDocumentRepository> documentRepositoryProvider;

    /**
     * Like versionProvider, passed on unresolved so ApiVersion is read at use time.
     */
    private final dagger.internal.Provider<ApiVersion> settingsProvider;

    /**
     * Supplies the feature condition helper that OfflineWriteBackAction stores as
     * permissionChecker to gate the unavailable-offline warning.
     */
    private final dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> permissionCheckerProvider;

    private final dagger.internal.Provider<OfflineAttachmentsManager> attachmentsManagerProvider;

    /**
     * Two parameters are named differently from the fields they fill, the document repository
     * provider and the condition helper provider. Assignment below is by position within the list,
     * so keep the parameter order in step with create and newInstance.
     */
    public OfflineWriteBackActionProvider(dagger.internal.Provider<OfflineCacheManager> cacheManagerProvider,
                                          dagger.internal.Provider<OfflineActionExecutor> executorProvider,
                                          dagger.internal.Provider<OfflineWriteBackRepository> repositoryProvider,
                                          dagger.internal.Provider<OfflineWriteBackActionsDao> writeBackQueueProvider,
                                          dagger.internal.Provider<ReportBodyBuilder> reportBodyBuilderProvider,
                                          dagger.internal.Provider<OfflineWriteBackSyncer> syncerProvider,
                                          dagger.internal.Provider<Resources> resourcesProvider,
                                          Provider<SyncProtocolVersion> versionProvider,
                                          Provider<OfflineRefreshedItemBuilder> refreshedItemBuilderProvider,
                                          Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider,
                                          dagger.internal.Provider<ApiVersion> settingsProvider,
                                          dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider,
                                          dagger.internal.Provider<OfflineAttachmentsManager> attachmentsManagerProvider) {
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

    /**
     * Forwards its arguments positionally to the constructor. Each provider has a distinct type
     * argument, so the compiler rejects an accidental reordering.
     */
    public static OfflineWriteBackActionProvider create(dagger.internal.Provider<OfflineCacheManager> cacheManagerProvider,
                                                        dagger.internal.Provider<OfflineActionExecutor> executorProvider,
                                                        dagger.internal.Provider<OfflineWriteBackRepository> repositoryProvider,
                                                        dagger.internal.Provider<OfflineWriteBackActionsDao> writeBackQueueProvider,
                                                        dagger.internal.Provider<ReportBodyBuilder> reportBodyBuilderProvider,
                                                        dagger.internal.Provider<OfflineWriteBackSyncer> syncerProvider,
                                                        dagger.internal.Provider<Resources> resourcesProvider,
                                                        dagger.internal.Provider<SyncProtocolVersion> versionProvider,
                                                        dagger.internal.Provider<OfflineRefreshedItemBuilder> refreshedItemBuilderProvider,
                                                        dagger.internal.Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider,
                                                        dagger.internal.Provider<ApiVersion> settingsProvider,
                                                        dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> offlineTransitionFeatureConditionHelperProvider,
                                                        dagger.internal.Provider<OfflineAttachmentsManager> attachmentsManagerProvider) {
        return new OfflineWriteBackActionProvider(cacheManagerProvider, executorProvider, repositoryProvider, writeBackQueueProvider, reportBodyBuilderProvider, syncerProvider, resourcesProvider, versionProvider, refreshedItemBuilderProvider, offlineDocumentRepositoryProvider, settingsProvider, offlineTransitionFeatureConditionHelperProvider, attachmentsManagerProvider);
    }

    /**
     * Argument order follows the OfflineWriteBackAction constructor. The SyncProtocolVersion and
     * ApiVersion arguments are providers, not values, so callers pass something that can be
     * re-queried later.
     */
    public static OfflineWriteBackAction newInstance(OfflineCacheManager store,
                                                     OfflineActionExecutor scriptExecutor,
                                                     OfflineWriteBackRepository actionExecutor,
                                                     OfflineWriteBackActionsDao writeBackQueue,
                                                     ReportBodyBuilder formConverter,
                                                     OfflineWriteBackSyncer recordCache,
                                                     Resources resources,
                                                     javax.inject.Provider<SyncProtocolVersion> versionProvider,
                                                     OfflineRefreshedItemBuilder refreshedItemResolver,
                                                     OfflineDocumentRepository documentRepository,
                                                     javax.inject.Provider<ApiVersion> settingsProvider,
                                                     OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper,
                                                     OfflineAttachmentsManager attachmentsManager) {
        return new OfflineWriteBackAction(store, scriptExecutor, actionExecutor, writeBackQueue, formConverter, recordCache, resources, versionProvider, refreshedItemResolver, documentRepository, settingsProvider, offlineTransitionFeatureConditionHelper, attachmentsManager);
    }

    @Override
    public OfflineWriteBackAction get() {
        // Builds a new OfflineWriteBackAction on every call. Its resolved dependencies are shared
        // with other objects only as far as their own providers' scopes allow.
        return newInstance(cacheManagerProvider.get(), executorProvider.get(), repositoryProvider.get(), writeBackQueueProvider.get(), reportBodyBuilderProvider.get(), syncerProvider.get(), resourcesProvider.get(), versionProvider, refreshedItemBuilderProvider.get(), documentRepositoryProvider.get(), settingsProvider, permissionCheckerProvider.get(), attachmentsManagerProvider.get());
    }
}
