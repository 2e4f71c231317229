/*
 * Fills the injectable fields of OfflineSettingsFragment from twelve providers. injectMembers
 * resolves ten of them and assigns the results, while the alert repository and server properties
 * providers are stored unresolved so the fragment can fetch those later. Each static inject method
 * writes one fragment field directly, which needs those fields to be non-private and the fragment
 * in this package. The fields stay unset until injectMembers or the matching static method runs.
 */
package com.zennetec.mobilesky.ui.offline;

import app.push2.AlertRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.utils.DeviceHelper;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import app.resources2.AlertDialogFactory;
import app.resources2.OfflineModeManager;

import offline2.OfflineSyncFlow;

import app.model.ThemeColors;

/**
 * Holds nothing but providers, so one injector can fill any number of fragment instances,
 * resolving the providers again on each call.
 */
public final class OfflineSettingsFragment_MembersInjector implements
    dagger.MembersInjector<OfflineSettingsFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call performs its own lookups.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<OutboxSyncManager> outboxSyncManagerProvider;
  /**
   * Passed to the fragment unresolved, as is serverPropertiesRepoProvider.
   */
  private final javax.inject.Provider<AlertRepository> alertsRepoProvider;
  private final javax.inject.Provider<AlertDialogFactory> themedAlertDialogProvider;
  /**
   * Theme colors and the dark-mode flag arrive as LiveData objects, so the fragment observes them
   * rather than reading fixed values.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<OfflineSyncFlow> onGoOnlineProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
  private final javax.inject.Provider<NetworkConnectivityMonitor> connectivityHelperProvider;
  private final javax.inject.Provider<DeviceHelper> networkHelperProvider;
  private final javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider;
  private final javax.inject.Provider<DeviceCapabilities> securityPolicyProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public OfflineSettingsFragment_MembersInjector(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<OutboxSyncManager> outboxSyncManagerProvider,
      javax.inject.Provider<AlertRepository> alertsRepoProvider,
      javax.inject.Provider<AlertDialogFactory> themedAlertDialogProvider,
      javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      javax.inject.Provider<LiveData<Boolean>> isDarkProvider,
      javax.inject.Provider<OfflineSyncFlow> onGoOnlineProvider,
      javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider,
      javax.inject.Provider<NetworkConnectivityMonitor> connectivityHelperProvider,
      javax.inject.Provider<DeviceHelper> networkHelperProvider,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider,
      javax.inject.Provider<DeviceCapabilities> securityPolicyProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.outboxSyncManagerProvider = outboxSyncManagerProvider;
    this.alertsRepoProvider = alertsRepoProvider;
    this.themedAlertDialogProvider = themedAlertDialogProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.isDarkProvider = isDarkProvider;
    this.onGoOnlineProvider = onGoOnlineProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.serverPropertiesRepoProvider = serverPropertiesRepoProvider;
    this.securityPolicyProvider = securityPolicyProvider;
  }

  @Override
  public void injectMembers(OfflineSettingsFragment instance) {
    // Each step writes a different field, so no step depends on another.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSyncController(instance, outboxSyncManagerProvider.get());
    // The Provider itself is injected, so resolution happens whenever the fragment calls get() on
    // it.
    injectHelpProvider(instance, alertsRepoProvider);
    injectSession(instance, themedAlertDialogProvider.get());
    injectOutboxLive(instance, themeColorsLiveDataProvider.get());
    injectEnabledLive(instance, isDarkProvider.get());
    injectMessageBus(instance, onGoOnlineProvider.get());
    injectNetworkManager(instance, offlineModeTrackerProvider.get());
    injectConnectivity(instance, connectivityHelperProvider.get());
    injectPreferences(instance, networkHelperProvider.get());
    // Like the alert repository, the server properties provider is stored unresolved.
    injectPropertiesProvider(instance, serverPropertiesRepoProvider);
    injectNavigation(instance, securityPolicyProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance; it writes viewModelFactory.
   */
  public static void injectViewModelFactory(OfflineSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the outboxSyncManager field.
   */
  public static void injectSyncController(OfflineSettingsFragment instance,
      OutboxSyncManager outboxSyncManager) {
    instance.outboxSyncManager = outboxSyncManager;
  }

  public static void injectHelpProvider(OfflineSettingsFragment instance,
      javax.inject.Provider<AlertRepository> alertsRepo) {
    instance.alertsRepo = alertsRepo;
  }

  /**
   * Writes the themedAlertDialog field with the AlertDialogFactory.
   */
  public static void injectSession(OfflineSettingsFragment instance,
      AlertDialogFactory themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }

  public static void injectOutboxLive(OfflineSettingsFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectEnabledLive(OfflineSettingsFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  /**
   * Writes onGoOnline with the OfflineSyncFlow instance.
   */
  public static void injectMessageBus(OfflineSettingsFragment instance,
      OfflineSyncFlow onGoOnline) {
    instance.onGoOnline = onGoOnline;
  }

  /**
   * Writes the offlineModeTracker field.
   */
  public static void injectNetworkManager(OfflineSettingsFragment instance,
      OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  /**
   * Writes the connectivityHelper field.
   */
  public static void injectConnectivity(OfflineSettingsFragment instance,
      NetworkConnectivityMonitor connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  /**
   * Writes networkHelper with the DeviceHelper instance.
   */
  public static void injectPreferences(OfflineSettingsFragment instance,
      DeviceHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectPropertiesProvider(OfflineSettingsFragment instance,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesRepo) {
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }

  /**
   * Writes securityPolicy with the DeviceCapabilities instance; this is the last of the twelve
   * assignments made by injectMembers.
   */
  public static void injectNavigation(OfflineSettingsFragment instance,
      DeviceCapabilities securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }
}
