/*
 * Sets eleven fields on an OutboxFragment from providers. They cover offline state, metadata,
 * device and capability helpers, the snackbar controller, the go-online sync flow, the list
 * adapter, the outbox sync manager, theme colours with their activity helper, and the ViewModel
 * factory. injectMembers reads each provider once and writes the result straight into the matching
 * field, so those fields must be reachable from this package. The static inject methods let a
 * component set one field at a time.
 */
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
 * Dagger member injection for OutboxFragment.
 */
public final class OutboxFragment_MembersInjector implements MembersInjector<OutboxFragment> {
    private final javax.inject.Provider<OfflineModeManager> offlineDataStoreProvider;
    private final javax.inject.Provider<MetadataRepository> metadataRepositoryProvider;
    private final javax.inject.Provider<DeviceHelper> networkHelperProvider;
    private final javax.inject.Provider<OfflineSnackbarController> offlineSnackbarBuilderProvider;
    private final javax.inject.Provider<OfflineSyncFlow> onGoOnlineProvider;
    private final javax.inject.Provider<OutboxAdapter> outboxActionAdapterProvider;
    private final javax.inject.Provider<OutboxSyncManager> outboxSyncManagerProvider;
    private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
    /**
     * The theme colours arrive as a LiveData object rather than a snapshot, so the fragment can
     * observe later colour changes through the same instance.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;
    /**
     * Supplies the ViewModelProvider.Factory the fragment stores; which view model classes it can
     * create depends on the binding behind it.
     */
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only stores the providers, so building the injector resolves none of the eleven
     * dependencies; they are fetched in injectMembers.
     */
    public OutboxFragment_MembersInjector(javax.inject.Provider<OfflineModeManager> offlineDataStoreProvider, javax.inject.Provider<MetadataRepository> metadataRepositoryProvider, javax.inject.Provider<DeviceHelper> networkHelperProvider, javax.inject.Provider<OfflineSnackbarController> offlineSnackbarBuilderProvider, javax.inject.Provider<OfflineSyncFlow> onGoOnlineProvider, javax.inject.Provider<OutboxAdapter> outboxActionAdapterProvider, javax.inject.Provider<OutboxSyncManager> outboxSyncManagerProvider, javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.offlineDataStoreProvider = offlineDataStoreProvider;
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.offlineSnackbarBuilderProvider = offlineSnackbarBuilderProvider;
        this.onGoOnlineProvider = onGoOnlineProvider;
        this.outboxActionAdapterProvider = outboxActionAdapterProvider;
        this.outboxSyncManagerProvider = outboxSyncManagerProvider;
        this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.themedActivityHelperProvider = themedActivityHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(OutboxFragment instance) {
        // Every injection calls get() on each provider again, so a recreated fragment receives
        // shared or new instances according to each binding's scope.
        injectOfflineDataStore(instance, offlineDataStoreProvider.get());
        injectMetadataRepository(instance, metadataRepositoryProvider.get());
        injectNetworkHelper(instance, networkHelperProvider.get());
        injectOfflineSnackbarBuilder(instance, offlineSnackbarBuilderProvider.get());
        // The OfflineSyncFlow is stored in the field named onGoOnline, and the DeviceHelper two
        // lines up goes to networkHelper.
        injectOnGoOnline(instance, onGoOnlineProvider.get());
        injectOutboxActionAdapter(instance, outboxActionAdapterProvider.get());
        injectOutboxSyncManager(instance, outboxSyncManagerProvider.get());
        injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
        // The writes do not depend on one another, so their order does not affect the stored
        // values.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    /**
     * Plain field writes with no null checks, so a null returned by a provider is stored as it is.
     */
    public static void injectOfflineDataStore(OutboxFragment instance, OfflineModeManager offlineDataStore) {
        instance.offlineDataStore = offlineDataStore;
    }

    public static void injectMetadataRepository(OutboxFragment instance, MetadataRepository metadataRepository) {
        instance.metadataRepository = metadataRepository;
    }

    public static void injectNetworkHelper(OutboxFragment instance, DeviceHelper networkHelper) {
        instance.networkHelper = networkHelper;
    }

    public static void injectOfflineSnackbarBuilder(OutboxFragment instance, OfflineSnackbarController offlineSnackbarBuilder) {
        // An OfflineSnackbarController is stored under the name offlineSnackbarBuilder.
        instance.offlineSnackbarBuilder = offlineSnackbarBuilder;
    }

    public static void injectOnGoOnline(OutboxFragment instance, OfflineSyncFlow onGoOnline) {
        instance.onGoOnline = onGoOnline;
    }

    public static void injectOutboxActionAdapter(OutboxFragment instance, OutboxAdapter outboxActionAdapter) {
        instance.outboxActionAdapter = outboxActionAdapter;
    }

    public static void injectOutboxSyncManager(OutboxFragment instance, OutboxSyncManager outboxSyncManager) {
        instance.outboxSyncManager = outboxSyncManager;
    }

    public static void injectDeviceCapabilities(OutboxFragment instance, DeviceCapabilities deviceCapabilities) {
        instance.deviceCapabilities = deviceCapabilities;
    }

    public static void injectThemeColorsLiveData(OutboxFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectThemedActivityHelper(OutboxFragment instance, ThemedActivityHelper themedActivityHelper) {
        instance.themedActivityHelper = themedActivityHelper;
    }

    public static void injectViewModelFactory(OutboxFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
