package com.zennetec.mobilesky.ui.location;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import dagger.MembersInjector;

/**
 * Writes injected LiveData straight into GeolocationViewModel fields, which therefore cannot be
 * private.
 */
public final class LocationViewModelMembersInjector implements MembersInjector<GeolocationViewModel> {
    public static void injectEnabled(GeolocationViewModel instance, LiveData<Boolean> enabled) {
        instance.darkThemeEnabled = enabled;
    }

    /**
     * The injected value is stored in trackingStatus, not in a field named after locationState.
     */
    public static void injectLocationState(GeolocationViewModel instance, LiveData<ThemeColors> locationState) {
        instance.trackingStatus = locationState;
    }
}
