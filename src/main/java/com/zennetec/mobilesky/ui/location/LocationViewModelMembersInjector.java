/*
 * Fills two LiveData fields of a GeolocationViewModel from stored providers. injectMembers
 * resolves the Boolean provider and then the ThemeColors provider, and passes each value to its
 * static setter. The setters are public so LocationViewModelProvider can call them directly right
 * after construction.
 */
package com.zennetec.mobilesky.ui.location;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class LocationViewModelMembersInjector implements MembersInjector<GeolocationViewModel> {
    private final javax.inject.Provider<LiveData<Boolean>> enabledProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> locationStateProvider;

    public LocationViewModelMembersInjector(javax.inject.Provider<LiveData<Boolean>> enabledProvider, javax.inject.Provider<LiveData<ThemeColors>> locationStateProvider) {
        this.enabledProvider = enabledProvider;
        this.locationStateProvider = locationStateProvider;
    }

    @Override
    public void injectMembers(GeolocationViewModel instance) {
        injectEnabled(instance, enabledProvider.get());
        injectLocationState(instance, locationStateProvider.get());
    }

    public static void injectEnabled(GeolocationViewModel instance, LiveData<Boolean> enabled) {
        // The Boolean stream is stored in the field named darkThemeEnabled.
        instance.darkThemeEnabled = enabled;
    }

    public static void injectLocationState(GeolocationViewModel instance, LiveData<ThemeColors> locationState) {
        // The ThemeColors stream is stored in the field named trackingStatus.
        instance.trackingStatus = locationState;
    }
}
