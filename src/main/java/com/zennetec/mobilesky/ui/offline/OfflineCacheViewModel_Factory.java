/*
 * Dagger factory for OfflineCacheViewModel: it holds one provider per constructor dependency and,
 * on each get(), resolves them and calls the constructor through newInstance. Eleven dependencies
 * are resolved at that moment, while the analytics tracker provider is handed over unresolved so
 * the ViewModel fetches a tracker at each event. create() and the public constructor only store
 * the providers; nothing is resolved until get().
 */
package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.CacheExpiryHandler;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineDownloadStatusRepository;
import com.zennetec.sdk.offline.OfflineUserPreferences;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import app.resources2.OfflineModeManager;

import app.di.context.DateTimePatternProvider;

import dagger.internal.Factory;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Every get() builds a new ViewModel instance.
 */
public final class OfflineCacheViewModel_Factory implements Factory<OfflineCacheViewModel> {
  private final dagger.internal.Provider<OfflineCacheManager> cacheProvider;

  /**
   * Supplies the pending outbox source, passed as the ViewModel's pending argument, which may be
   * null.
   */
  private final dagger.internal.Provider<OutboxViewModel> counterProvider;

  private final dagger.internal.Provider<CacheExpiryHandler> downloaderProvider;

  private final dagger.internal.Provider<OfflineDownloadStatusRepository> cacheSettingsProvider;

  /**
   * Supplies the OfflineModeManager passed as network, which the ViewModel uses for the offline
   * state and for going online.
   */
  private final dagger.internal.Provider<OfflineModeManager> networkProvider;

  /**
   * Supplies the OutboxSyncManager that the ViewModel disposes in onCleared.
   */
  private final dagger.internal.Provider<OutboxSyncManager> repositoryProvider;

  private final dagger.internal.Provider<OfflineSyncManager> syncManagerProvider;

  private final dagger.internal.Provider<OfflineUserPreferences> settingsStoreProvider;

  private final dagger.internal.Provider<NetworkConnectivityMonitor> connectivityProvider;

  /**
   * The only provider passed on without get(), so the tracker is resolved lazily for each event.
   */
  private final dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider;

  /**
   * Resolved once per get(); the resulting CompositeDisposable is disposed by the ViewModel's
   * onCleared.
   */
  private final dagger.internal.Provider<CompositeDisposable> disposablesProvider;

  private final dagger.internal.Provider<DateTimePatternProvider> preferencesProvider;

  /**
   * Only stores the providers; resolving waits for get(), so the dependency graph is not touched
   * at construction.
   */
  public OfflineCacheViewModel_Factory(dagger.internal.Provider<OfflineCacheManager> cacheProvider,
      dagger.internal.Provider<OutboxViewModel> counterProvider,
      dagger.internal.Provider<CacheExpiryHandler> downloaderProvider,
      dagger.internal.Provider<OfflineDownloadStatusRepository> cacheSettingsProvider,
      dagger.internal.Provider<OfflineModeManager> networkProvider,
      dagger.internal.Provider<OutboxSyncManager> repositoryProvider,
      dagger.internal.Provider<OfflineSyncManager> syncManagerProvider,
      dagger.internal.Provider<OfflineUserPreferences> settingsStoreProvider,
      dagger.internal.Provider<NetworkConnectivityMonitor> connectivityProvider,
      dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<CompositeDisposable> disposablesProvider,
      dagger.internal.Provider<DateTimePatternProvider> preferencesProvider) {
    this.cacheProvider = cacheProvider;
    this.counterProvider = counterProvider;
    this.downloaderProvider = downloaderProvider;
    this.cacheSettingsProvider = cacheSettingsProvider;
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.connectivityProvider = connectivityProvider;
    this.analyticsProvider = analyticsProvider;
    this.disposablesProvider = disposablesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OfflineCacheViewModel get() {
    // Resolves eleven providers now and passes analyticsProvider itself, matching the ViewModel's
    // Provider parameter; the argument order must follow newInstance's parameters exactly.
    return newInstance(cacheProvider.get(), counterProvider.get(), downloaderProvider.get(), cacheSettingsProvider.get(), networkProvider.get(), repositoryProvider.get(), syncManagerProvider.get(), settingsStoreProvider.get(), connectivityProvider.get(), analyticsProvider, disposablesProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that wraps the same providers in a new factory; each call makes a separate
   * factory.
   */
  public static OfflineCacheViewModel_Factory create(dagger.internal.Provider<OfflineCacheManager> cacheProvider,
      dagger.internal.Provider<OutboxViewModel> counterProvider,
      dagger.internal.Provider<CacheExpiryHandler> downloaderProvider,
      dagger.internal.Provider<OfflineDownloadStatusRepository> cacheSettingsProvider,
      dagger.internal.Provider<OfflineModeManager> networkProvider,
      dagger.internal.Provider<OutboxSyncManager> repositoryProvider,
      dagger.internal.Provider<OfflineSyncManager> syncManagerProvider,
      dagger.internal.Provider<OfflineUserPreferences> settingsStoreProvider,
      dagger.internal.Provider<NetworkConnectivityMonitor> connectivityProvider,
      dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<CompositeDisposable> disposablesProvider,
      dagger.internal.Provider<DateTimePatternProvider> preferencesProvider) {
    return new OfflineCacheViewModel_Factory(cacheProvider, counterProvider, downloaderProvider, cacheSettingsProvider, networkProvider, repositoryProvider, syncManagerProvider, settingsStoreProvider, connectivityProvider, analyticsProvider, disposablesProvider, preferencesProvider);
  }

  public static OfflineCacheViewModel newInstance(OfflineCacheManager cache, OutboxViewModel pending,
      CacheExpiryHandler handler, OfflineDownloadStatusRepository settings,
      OfflineModeManager network, OutboxSyncManager outbox, OfflineSyncManager sync,
      OfflineUserPreferences store, NetworkConnectivityMonitor connectivityHelper,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker, CompositeDisposable compositeDisposable,
      DateTimePatternProvider prefs) {
    return new OfflineCacheViewModel(cache, pending, handler, settings, network, outbox, sync, store, connectivityHelper, analyticsTracker, compositeDisposable, prefs);
  }
}
