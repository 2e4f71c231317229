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

import lw.e_2;

/**
 * Provider-backed factory. A fresh OfflineCacheViewModel is built on each get().
 */
public final class OfflineCacheViewModel_Factory implements e_2<OfflineCacheViewModel> {
  private final lw.k<OfflineCacheManager> cacheProvider;

  private final lw.k<OutboxViewModel> counterProvider;

  private final lw.k<CacheExpiryHandler> downloaderProvider;

  private final lw.k<OfflineDownloadStatusRepository> cacheSettingsProvider;

  private final lw.k<OfflineModeManager> networkProvider;

  private final lw.k<OutboxSyncController> repositoryProvider;

  private final lw.k<OfflineSyncManager> syncManagerProvider;

  private final lw.k<OfflineUserPreferences> settingsStoreProvider;

  private final lw.k<NetworkConnectivityMonitor> connectivityProvider;

  private final lw.k<AppseeAnalyticsTracker> analyticsProvider;

  private final lw.k<mx.a_2> disposablesProvider;

  private final lw.k<DateTimePatternProvider> preferencesProvider;

  public OfflineCacheViewModel_Factory(lw.k<OfflineCacheManager> cacheProvider,
      lw.k<OutboxViewModel> counterProvider,
      lw.k<CacheExpiryHandler> downloaderProvider,
      lw.k<OfflineDownloadStatusRepository> cacheSettingsProvider,
      lw.k<OfflineModeManager> networkProvider,
      lw.k<OutboxSyncController> repositoryProvider,
      lw.k<OfflineSyncManager> syncManagerProvider,
      lw.k<OfflineUserPreferences> settingsStoreProvider,
      lw.k<NetworkConnectivityMonitor> connectivityProvider,
      lw.k<AppseeAnalyticsTracker> analyticsProvider,
      lw.k<mx.a_2> disposablesProvider,
      lw.k<DateTimePatternProvider> preferencesProvider) {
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
    // The analytics provider itself is passed instead of its value, so the tracker is resolved
    // lazily on each use. Every other dependency is resolved now.
    return newInstance(cacheProvider.get(), counterProvider.get(), downloaderProvider.get(), cacheSettingsProvider.get(), networkProvider.get(), repositoryProvider.get(), syncManagerProvider.get(), settingsStoreProvider.get(), connectivityProvider.get(), analyticsProvider, disposablesProvider.get(), preferencesProvider.get());
  }

  public static OfflineCacheViewModel_Factory create(lw.k<OfflineCacheManager> cacheProvider,
      lw.k<OutboxViewModel> counterProvider,
      lw.k<CacheExpiryHandler> downloaderProvider,
      lw.k<OfflineDownloadStatusRepository> cacheSettingsProvider,
      lw.k<OfflineModeManager> networkProvider,
      lw.k<OutboxSyncController> repositoryProvider,
      lw.k<OfflineSyncManager> syncManagerProvider,
      lw.k<OfflineUserPreferences> settingsStoreProvider,
      lw.k<NetworkConnectivityMonitor> connectivityProvider,
      lw.k<AppseeAnalyticsTracker> analyticsProvider,
      lw.k<mx.a_2> disposablesProvider,
      lw.k<DateTimePatternProvider> preferencesProvider) {
    return new OfflineCacheViewModel_Factory(cacheProvider, counterProvider, downloaderProvider, cacheSettingsProvider, networkProvider, repositoryProvider, syncManagerProvider, settingsStoreProvider, connectivityProvider, analyticsProvider, disposablesProvider, preferencesProvider);
  }

  /**
   * The argument order must match the OfflineCacheViewModel constructor exactly; several
   * parameters share types with neighbours only by position.
   */
  public static OfflineCacheViewModel newInstance(OfflineCacheManager cache, OutboxViewModel pending,
      CacheExpiryHandler handler, OfflineDownloadStatusRepository settings,
      OfflineModeManager network, OutboxSyncController outbox, OfflineSyncManager sync,
      OfflineUserPreferences store, NetworkConnectivityMonitor connectivityHelper,
      oy.b<AppseeAnalyticsTracker> analyticsTracker, mx.a_2 compositeDisposable,
      DateTimePatternProvider prefs) {
    return new OfflineCacheViewModel(cache, pending, handler, settings, network, outbox, sync, store, connectivityHelper, analyticsTracker, compositeDisposable, prefs);
  }
}
