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
