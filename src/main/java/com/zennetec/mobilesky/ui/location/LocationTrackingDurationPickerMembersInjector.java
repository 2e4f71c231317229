/*
 * Dagger members injector for LocationTrackingDurationPicker that fills its preferences store,
 * dark-theme LiveData and theme colours fields. injectMembers calls get on each provider at
 * injection time, once per fragment instance, and hands each value to one of the static inject
 * methods. Those methods assign the picker's fields directly, which works because the injector
 * sits in the same package.
 */
package com.zennetec.mobilesky.ui.location;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.location.GeolocationPreferences;

import dagger.MembersInjector;

public final class LocationTrackingDurationPickerMembersInjector implements MembersInjector<LocationTrackingDurationPicker> {
    private final javax.inject.Provider<GeolocationPreferences> locationTrackingStoreProvider;
    private final javax.inject.Provider<LiveData<Boolean>> darkThemeStateProvider;
    /**
     * Supplies a plain ThemeColors value rather than LiveData, so the picker receives the colours
     * as they are at injection time.
     */
    private final javax.inject.Provider<ThemeColors> trackingStatusProvider;

    public LocationTrackingDurationPickerMembersInjector(javax.inject.Provider<GeolocationPreferences> locationTrackingStoreProvider, javax.inject.Provider<LiveData<Boolean>> darkThemeStateProvider, javax.inject.Provider<ThemeColors> trackingStatusProvider) {
        this.locationTrackingStoreProvider = locationTrackingStoreProvider;
        this.darkThemeStateProvider = darkThemeStateProvider;
        this.trackingStatusProvider = trackingStatusProvider;
    }

    @Override
    public void injectMembers(LocationTrackingDurationPicker instance) {
        injectLocationTrackingStore(instance, locationTrackingStoreProvider.get());
        injectDarkThemeState(instance, darkThemeStateProvider.get());
        injectTrackingStatus(instance, trackingStatusProvider.get());
    }

   public static void injectLocationTrackingStore(LocationTrackingDurationPicker instance, GeolocationPreferences geolocationPreferences) {
      instance.geolocationPreferences = geolocationPreferences;
   }

    public static void injectDarkThemeState(LocationTrackingDurationPicker instance, LiveData<Boolean> isDark) {
        instance.isDark = isDark;
    }

    public static void injectTrackingStatus(LocationTrackingDurationPicker instance, ThemeColors trackingStatus) {
        instance.themeColors = trackingStatus;
    }
}
