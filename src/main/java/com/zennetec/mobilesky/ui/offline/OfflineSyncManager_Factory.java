package com.zennetec.mobilesky.ui.offline;

import android.content.Context;

import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineUserPreferences;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import app.resources2.OfflineModeManager;

import lw.e_2;

/**
 * Builds a new OfflineSyncManager on each get().
 */
public final class OfflineSyncManager_Factory implements e_2<OfflineSyncManager> {
  private final lw.k<Context> contextProvider;

  private final lw.k<OfflineUserPreferences> settingsStoreProvider;

  private final lw.k<ServerPropertiesPreferences> propertiesProvider;

  private final lw.k<NetworkConnectivityMonitor> connectivityProvider;

  private final lw.k<SdkSessionManager> featureProvider;

  private final lw.k<ForegroundServiceStarter> settingsProvider;

  private final lw.k<OfflineSnackbarState> localStoreProvider;

  private final lw.k<OfflineModeManager> networkProvider;

  private final lw.k<OfflineCacheManager> cacheProvider;

  private final lw.k<AppseeAnalyticsTracker> analyticsProvider;

  public OfflineSyncManager_Factory(lw.k<Context> contextProvider,
      lw.k<OfflineUserPreferences> settingsStoreProvider,
      lw.k<ServerPropertiesPreferences> propertiesProvider,
      lw.k<NetworkConnectivityMonitor> connectivityProvider,
      lw.k<SdkSessionManager> featureProvider,
      lw.k<ForegroundServiceStarter> settingsProvider,
      lw.k<OfflineSnackbarState> localStoreProvider,
      lw.k<OfflineModeManager> networkProvider, lw.k<OfflineCacheManager> cacheProvider,
      lw.k<AppseeAnalyticsTracker> analyticsProvider) {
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
    // settingsStore, properties, cache and analytics are passed as providers for lazy lookup; the
    // rest are resolved immediately.
    return newInstance(contextProvider.get(), settingsStoreProvider, propertiesProvider, connectivityProvider.get(), featureProvider.get(), settingsProvider.get(), localStoreProvider.get(), networkProvider.get(), cacheProvider, analyticsProvider);
  }

  public static OfflineSyncManager_Factory create(lw.k<Context> contextProvider,
      lw.k<OfflineUserPreferences> settingsStoreProvider,
      lw.k<ServerPropertiesPreferences> propertiesProvider,
      lw.k<NetworkConnectivityMonitor> connectivityProvider,
      lw.k<SdkSessionManager> featureProvider,
      lw.k<ForegroundServiceStarter> settingsProvider,
      lw.k<OfflineSnackbarState> localStoreProvider,
      lw.k<OfflineModeManager> networkProvider, lw.k<OfflineCacheManager> cacheProvider,
      lw.k<AppseeAnalyticsTracker> analyticsProvider) {
    return new OfflineSyncManager_Factory(contextProvider, settingsStoreProvider, propertiesProvider, connectivityProvider, featureProvider, settingsProvider, localStoreProvider, networkProvider, cacheProvider, analyticsProvider);
  }

  /**
   * The parameter order mirrors the OfflineSyncManager constructor, and the four lazy dependencies
   * stay wrapped.
   */
  public static OfflineSyncManager newInstance(Context context,
      oy.b<OfflineUserPreferences> settingsStoreProvider,
      oy.b<ServerPropertiesPreferences> propertiesProvider,
      NetworkConnectivityMonitor connectivity, SdkSessionManager featureProvider,
      ForegroundServiceStarter settingsProvider, OfflineSnackbarState localStoreProvider,
      OfflineModeManager networkProvider, oy.b<OfflineCacheManager> cacheProvider,
      oy.b<AppseeAnalyticsTracker> analyticsProvider) {
    return new OfflineSyncManager(context, settingsStoreProvider, propertiesProvider, connectivity, featureProvider, settingsProvider, localStoreProvider, networkProvider, cacheProvider, analyticsProvider);
  }
}
