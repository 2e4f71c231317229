/*
 * Dagger factory for the screen's OutboxViewModel. Its four dependencies are the SDK's
 * OutboxViewModel, used as the outbox manager, the offline write-back action, the offline mode
 * manager and the outbox sync manager. get() resolves all four providers and constructs a new view
 * model on each call. create and newInstance are the static entry points for building the factory
 * and for constructing the view model directly.
 */
package com.zennetec.mobilesky.ui.offline;

import app.resources2.OfflineModeManager;

import com.zennetec.sdk.offline.OfflineWriteBackAction;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfflineViewModelFactory implements Factory<OutboxViewModel> {

    /**
     * Fully qualified because the SDK class has the same simple name as the view model this
     * factory builds.
     */
    private final Provider<com.zennetec.sdk.offline.OutboxViewModel> outboxManagerProvider;
    private final Provider<OfflineWriteBackAction> repositoryProvider;
    private final Provider<OfflineModeManager> preferencesProvider;
    private final Provider<OutboxSyncManager> cacheManagerProvider;

    public OfflineViewModelFactory(
            Provider<com.zennetec.sdk.offline.OutboxViewModel> outboxManagerProvider,
            Provider<OfflineWriteBackAction> repositoryProvider,
            Provider<OfflineModeManager> preferencesProvider,
            Provider<OutboxSyncManager> cacheManagerProvider) {
        this.outboxManagerProvider = outboxManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    public static OfflineViewModelFactory create(
            Provider<com.zennetec.sdk.offline.OutboxViewModel> outboxManagerProvider,
            Provider<OfflineWriteBackAction> repositoryProvider,
            Provider<OfflineModeManager> preferencesProvider,
            Provider<OutboxSyncManager> cacheManagerProvider) {
        return new OfflineViewModelFactory(
                outboxManagerProvider, repositoryProvider, preferencesProvider, cacheManagerProvider);
    }

    public static OutboxViewModel newInstance(
            com.zennetec.sdk.offline.OutboxViewModel outboxManager,
            OfflineWriteBackAction repository,
            OfflineModeManager preferences,
            OutboxSyncManager cacheManager) {
        // Arguments are passed in the constructor's parameter order: outbox manager, repository,
        // preferences, cache manager.
        return new OutboxViewModel(outboxManager, repository, preferences, cacheManager);
    }

    @Override
    public OutboxViewModel get() {
        // The factory keeps nothing, so a new view model is built per call; keeping one instance
        // across configuration changes depends on the ViewModelStore that holds it.
        return newInstance(
                outboxManagerProvider.get(),
                repositoryProvider.get(),
                preferencesProvider.get(),
                cacheManagerProvider.get());
    }
}
