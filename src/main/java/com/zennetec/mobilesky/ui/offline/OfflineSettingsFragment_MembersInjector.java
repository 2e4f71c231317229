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
 * Field setters for OfflineSettingsFragment. The method names do not match the fields they set, so
 * the assignment is what counts.
 */
public final class OfflineSettingsFragment_MembersInjector implements
    dagger.MembersInjector<OfflineSettingsFragment> {
  public static void injectViewModelFactory(OfflineSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSyncController(OfflineSettingsFragment instance,
      OutboxSyncManager outboxSyncManager) {
    instance.outboxSyncManager = outboxSyncManager;
  }

  public static void injectHelpProvider(OfflineSettingsFragment instance,
      javax.inject.Provider<AlertRepository> alertsRepo) {
    instance.alertsRepo = alertsRepo;
  }

  public static void injectSession(OfflineSettingsFragment instance,
      AlertDialogFactory themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }

  public static void injectOutboxLive(OfflineSettingsFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * isDark is assigned here even though the method is named injectEnabledLive.
   */
  public static void injectEnabledLive(OfflineSettingsFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectMessageBus(OfflineSettingsFragment instance,
      OfflineSyncFlow onGoOnline) {
    instance.onGoOnline = onGoOnline;
  }

  public static void injectNetworkManager(OfflineSettingsFragment instance,
      OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  public static void injectConnectivity(OfflineSettingsFragment instance,
      NetworkConnectivityMonitor connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  public static void injectPreferences(OfflineSettingsFragment instance,
      DeviceHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectPropertiesProvider(OfflineSettingsFragment instance,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesRepo) {
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }

  public static void injectNavigation(OfflineSettingsFragment instance,
      DeviceCapabilities securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }
}
