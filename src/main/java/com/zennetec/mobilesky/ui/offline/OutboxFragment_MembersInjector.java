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
    private final javax.inject.Provider<DeviceCapabilities> connectivityProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> pendingCountProvider;
    private final javax.inject.Provider<ThemedActivityHelper> outboxItemsProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public OutboxFragment_MembersInjector(javax.inject.Provider<OfflineModeManager> settingsProvider, javax.inject.Provider<MetadataRepository> networkMonitorProvider, javax.inject.Provider<DeviceHelper> preferenceStoreProvider, javax.inject.Provider<OfflineSnackbarController> syncManagerProvider, javax.inject.Provider<OfflineSyncFlow> navigatorProvider, javax.inject.Provider<OutboxAdapter> outboxRepositoryProvider, javax.inject.Provider<OutboxSyncManager> cacheManagerProvider, javax.inject.Provider<DeviceCapabilities> connectivityProvider, javax.inject.Provider<LiveData<ThemeColors>> pendingCountProvider, javax.inject.Provider<ThemedActivityHelper> outboxItemsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.settingsProvider = settingsProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.outboxRepositoryProvider = outboxRepositoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.connectivityProvider = connectivityProvider;
        this.pendingCountProvider = pendingCountProvider;
        this.outboxItemsProvider = outboxItemsProvider;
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
        injectConnectivity(instance, connectivityProvider.get());
        injectPendingCount(instance, pendingCountProvider.get());
        injectOutboxItems(instance, outboxItemsProvider.get());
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

    public static void injectConnectivity(OutboxFragment instance, DeviceCapabilities securityPolicy) {
        instance.securityPolicy = securityPolicy;
    }

    /**
     * Sets the theme colours LiveData, not a pending count.
     */
    public static void injectPendingCount(OutboxFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    /**
     * Sets the themed activity helper, not outbox items.
     */
    public static void injectOutboxItems(OutboxFragment instance, ThemedActivityHelper themeProvider) {
        instance.themeProvider = themeProvider;
    }

    public static void injectViewModelFactory(OutboxFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
