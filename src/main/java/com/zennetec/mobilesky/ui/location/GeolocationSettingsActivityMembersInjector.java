package com.zennetec.mobilesky.ui.location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemedActivityHelper;
import app.model.ThemeColors;

import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

/**
 * Each method assigns one injected dependency to a package-visible field of the activity. Several
 * parameter names differ from the fields they fill.
 */
public final class GeolocationSettingsActivityMembersInjector implements MembersInjector<GeolocationSettingsActivity> {
    private final javax.inject.Provider<LiveData<Boolean>> enabledProvider;
    private final javax.inject.Provider<DeviceCapabilities> webBridgeProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> locationStateProvider;
    private final javax.inject.Provider<ThemedActivityHelper> helperProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public GeolocationSettingsActivityMembersInjector(javax.inject.Provider<LiveData<Boolean>> enabledProvider, javax.inject.Provider<DeviceCapabilities> webBridgeProvider, javax.inject.Provider<LiveData<ThemeColors>> locationStateProvider, javax.inject.Provider<ThemedActivityHelper> helperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.enabledProvider = enabledProvider;
        this.webBridgeProvider = webBridgeProvider;
        this.locationStateProvider = locationStateProvider;
        this.helperProvider = helperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(GeolocationSettingsActivity instance) {
        injectEnabled(instance, enabledProvider.get());
        injectWebBridge(instance, webBridgeProvider.get());
        injectLocationState(instance, locationStateProvider.get());
        injectHelper(instance, helperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectEnabled(GeolocationSettingsActivity instance, LiveData<Boolean> enabled) {
        instance.darkThemeEnabled = enabled;
    }

    /**
     * The DeviceCapabilities value lands in windowHelper, whatever the method name says.
     */
    public static void injectWebBridge(GeolocationSettingsActivity instance, DeviceCapabilities deviceCapabilities) {
        instance.windowHelper = deviceCapabilities;
    }

    public static void injectLocationState(GeolocationSettingsActivity instance, LiveData<ThemeColors> trackingStatus) {
        instance.trackingStatus = trackingStatus;
    }

    /**
     * The ThemedActivityHelper is stored in trackingManager.
     */
    public static void injectHelper(GeolocationSettingsActivity instance, ThemedActivityHelper trackingManager) {
        instance.trackingManager = trackingManager;
    }

    public static void injectViewModelFactory(GeolocationSettingsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
