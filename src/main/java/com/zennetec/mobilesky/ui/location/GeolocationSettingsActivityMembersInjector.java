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
