/*
 * Dagger factory for OfflineSyncManager that stores ten providers and builds a new manager on
 * every get(). Six dependencies (context, connectivity, REST client, foreground service starter,
 * snackbar state and offline mode manager) are resolved at that moment. The user preferences,
 * server properties, cache manager and analytics providers are passed through unresolved, so the
 * manager looks them up when it needs them.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.Context;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineUserPreferences;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import app.resources2.OfflineModeManager;

import dagger.internal.Factory;

/**
 * Each get() returns a distinct OfflineSyncManager; nothing here caches one.
 */
public final class OfflineSyncManager_Factory implements Factory<OfflineSyncManager> {
  private final dagger.internal.Provider<Context> contextProvider;

  private final dagger.internal.Provider<OfflineUserPreferences> settingsStoreProvider;

  private final dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider;

  private final dagger.internal.Provider<NetworkConnectivityMonitor> connectivityProvider;

  /**
   * Supplies the RestClient, passed on as the featureProvider argument.
   */
  private final dagger.internal.Provider<RestClient> featureProvider;

  /**
   * Supplies the ForegroundServiceStarter, passed on as the settingsProvider argument.
   */
  private final dagger.internal.Provider<ForegroundServiceStarter> settingsProvider;

  /**
   * Supplies the OfflineSnackbarState, resolved once per get() and handed over as
   * localStoreProvider.
   */
  private final dagger.internal.Provider<OfflineSnackbarState> localStoreProvider;

  private final dagger.internal.Provider<OfflineModeManager> networkProvider;

  /**
   * Passed unresolved, like settingsStoreProvider, propertiesProvider and analyticsProvider.
   */
  private final dagger.internal.Provider<OfflineCacheManager> cacheProvider;

  private final dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public OfflineSyncManager_Factory(dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<OfflineUserPreferences> settingsStoreProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider,
      dagger.internal.Provider<NetworkConnectivityMonitor> connectivityProvider,
      dagger.internal.Provider<RestClient> featureProvider,
      dagger.internal.Provider<ForegroundServiceStarter> settingsProvider,
      dagger.internal.Provider<OfflineSnackbarState> localStoreProvider,
      dagger.internal.Provider<OfflineModeManager> networkProvider, dagger.internal.Provider<OfflineCacheManager> cacheProvider,
      dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.propertiesProvider = propertiesProvider;
    this.connectivityProvider = connectivityProvider;
    this.featureProvider = featureProvider;
    this.settingsProvider = settingsProvider;
    this.localStoreProvider = localStoreProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OfflineSyncManager get() {
    // Arguments must follow newInstance's parameter order; those passed without get() are the ones
    // resolved lazily by the manager.
    return newInstance(contextProvider.get(), settingsStoreProvider, propertiesProvider, connectivityProvider.get(), featureProvider.get(), settingsProvider.get(), localStoreProvider.get(), networkProvider.get(), cacheProvider, analyticsProvider);
  }

  /**
   * Wraps the providers in a new factory on each call.
   */
  public static OfflineSyncManager_Factory create(dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<OfflineUserPreferences> settingsStoreProvider,
      dagger.internal.Provider<ServerPropertiesPreferences> propertiesProvider,
      dagger.internal.Provider<NetworkConnectivityMonitor> connectivityProvider,
      dagger.internal.Provider<RestClient> featureProvider,
      dagger.internal.Provider<ForegroundServiceStarter> settingsProvider,
      dagger.internal.Provider<OfflineSnackbarState> localStoreProvider,
      dagger.internal.Provider<OfflineModeManager> networkProvider, dagger.internal.Provider<OfflineCacheManager> cacheProvider,
      dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    return new OfflineSyncManager_Factory(contextProvider, settingsStoreProvider, propertiesProvider, connectivityProvider, featureProvider, settingsProvider, localStoreProvider, networkProvider, cacheProvider, analyticsProvider);
  }

  /**
   * Builds the manager directly from six resolved values and four providers, passing them in the
   * same order it receives them.
   */
  public static OfflineSyncManager newInstance(Context context,
      javax.inject.Provider<OfflineUserPreferences> settingsStoreProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      NetworkConnectivityMonitor connectivity, RestClient featureProvider,
      ForegroundServiceStarter settingsProvider, OfflineSnackbarState localStoreProvider,
      OfflineModeManager networkProvider, javax.inject.Provider<OfflineCacheManager> cacheProvider,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    return new OfflineSyncManager(context, settingsStoreProvider, propertiesProvider, connectivity, featureProvider, settingsProvider, localStoreProvider, networkProvider, cacheProvider, analyticsProvider);
  }
}
