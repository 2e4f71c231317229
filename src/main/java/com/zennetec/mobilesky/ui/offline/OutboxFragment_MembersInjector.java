package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.utils.DeviceHelper;
import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

import metadata.MetadataRepository;

import offline2.OfflineSyncFlow;

/**
 * Dagger member injection for OutboxFragment. Method names do not match the fields they set, so go
 * by the parameter type and the assigned field.
 */
public final class OutboxFragment_MembersInjector implements MembersInjector<OutboxFragment> {
    private final javax.inject.Provider<OfflineModeManager> settingsProvider;
    private final javax.inject.Provider<MetadataRepository> networkMonitorProvider;
    private final javax.inject.Provider<DeviceHelper> preferenceStoreProvider;
    private final javax.inject.Provider<OfflineSnackbarController> syncManagerProvider;
    private final javax.inject.Provider<OfflineSyncFlow> navigatorProvider;
    private final javax.inject.Provider<OutboxAdapter> outboxRepositoryProvider;
    private final javax.inject.Provider<OutboxSyncManager> cacheManagerProvider;
    private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> pendingCountProvider;
    private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public OutboxFragment_MembersInjector(javax.inject.Provider<OfflineModeManager> settingsProvider, javax.inject.Provider<MetadataRepository> networkMonitorProvider, javax.inject.Provider<DeviceHelper> preferenceStoreProvider, javax.inject.Provider<OfflineSnackbarController> syncManagerProvider, javax.inject.Provider<OfflineSyncFlow> navigatorProvider, javax.inject.Provider<OutboxAdapter> outboxRepositoryProvider, javax.inject.Provider<OutboxSyncManager> cacheManagerProvider, javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<LiveData<ThemeColors>> pendingCountProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.settingsProvider = settingsProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.outboxRepositoryProvider = outboxRepositoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
        this.pendingCountProvider = pendingCountProvider;
        this.themedActivityHelperProvider = themedActivityHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(OutboxFragment instance) {
        injectSettings(instance, settingsProvider.get());
        injectNetworkMonitor(instance, networkMonitorProvider.get());
        injectPreferenceStore(instance, preferenceStoreProvider.get());
        injectSyncManager(instance, syncManagerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectOutboxRepository(instance, outboxRepositoryProvider.get());
        injectCacheManager(instance, cacheManagerProvider.get());
        injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
        injectPendingCount(instance, pendingCountProvider.get());
        injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectSettings(OutboxFragment instance, OfflineModeManager offlineDataStore) {
        instance.offlineDataStore = offlineDataStore;
    }

    public static void injectNetworkMonitor(OutboxFragment instance, MetadataRepository metadataRepository) {
        instance.metadataRepository = metadataRepository;
    }

    public static void injectPreferenceStore(OutboxFragment instance, DeviceHelper networkHelper) {
        instance.networkHelper = networkHelper;
    }

    public static void injectSyncManager(OutboxFragment instance, OfflineSnackbarController offlineSnackbarBuilder) {
        instance.offlineSnackbarBuilder = offlineSnackbarBuilder;
    }

    public static void injectNavigator(OutboxFragment instance, OfflineSyncFlow onGoOnline) {
        instance.onGoOnline = onGoOnline;
    }

    public static void injectOutboxRepository(OutboxFragment instance, OutboxAdapter outboxActionAdapter) {
        instance.outboxActionAdapter = outboxActionAdapter;
    }

    public static void injectCacheManager(OutboxFragment instance, OutboxSyncManager outboxSyncManager) {
        instance.outboxSyncManager = outboxSyncManager;
    }

    public static void injectDeviceCapabilities(OutboxFragment instance, DeviceCapabilities deviceCapabilities) {
        instance.deviceCapabilities = deviceCapabilities;
    }

    /**
     * Sets the theme colours LiveData, not a pending count.
     */
    public static void injectPendingCount(OutboxFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectThemedActivityHelper(OutboxFragment instance, ThemedActivityHelper themedActivityHelper) {
        instance.themedActivityHelper = themedActivityHelper;
    }

    public static void injectViewModelFactory(OutboxFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
