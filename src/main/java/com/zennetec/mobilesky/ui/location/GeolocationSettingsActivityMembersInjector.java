/*
 * Sets the five dependencies of a GeolocationSettingsActivity after the activity exists, by
 * writing them straight into its package-visible fields. The constructor keeps one provider per
 * dependency. injectMembers asks each provider for a value at call time and hands it to the
 * matching static setter, in a fixed order: dark-theme flag, window helper, theme colors, themed
 * helper, then view-model factory. The static setters are public, so a component can also set a
 * single field without building an injector.
 */
package com.zennetec.mobilesky.ui.location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemedActivityHelper;
import app.model.ThemeColors;

import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

/**
 * Each method assigns one injected dependency to a package-visible field of the activity.
 */
public final class GeolocationSettingsActivityMembersInjector implements MembersInjector<GeolocationSettingsActivity> {
    /**
     * The providers are stored, not their values, so each injectMembers call fetches its values
     * again from them.
     */
    private final javax.inject.Provider<LiveData<Boolean>> darkThemeEnabledProvider;
    private final javax.inject.Provider<DeviceCapabilities> windowHelperProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public GeolocationSettingsActivityMembersInjector(javax.inject.Provider<LiveData<Boolean>> darkThemeEnabledProvider, javax.inject.Provider<DeviceCapabilities> windowHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.darkThemeEnabledProvider = darkThemeEnabledProvider;
        this.windowHelperProvider = windowHelperProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.themedActivityHelperProvider = themedActivityHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(GeolocationSettingsActivity instance) {
        // Each get() runs at this point, so a provider that throws stops injection and leaves
        // every later field unset.
        injectDarkThemeEnabled(instance, darkThemeEnabledProvider.get());
        injectWindowHelper(instance, windowHelperProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectDarkThemeEnabled(GeolocationSettingsActivity instance, LiveData<Boolean> darkThemeEnabled) {
        instance.darkThemeEnabled = darkThemeEnabled;
    }

    /**
     * The DeviceCapabilities argument is stored in the activity field named windowHelper.
     */
    public static void injectWindowHelper(GeolocationSettingsActivity instance, DeviceCapabilities deviceCapabilities) {
        instance.windowHelper = deviceCapabilities;
    }

    public static void injectThemeColorsLiveData(GeolocationSettingsActivity instance, LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectThemedActivityHelper(GeolocationSettingsActivity instance, ThemedActivityHelper themedActivityHelper) {
        instance.themedActivityHelper = themedActivityHelper;
    }

    public static void injectViewModelFactory(GeolocationSettingsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
