/*
 * Dagger members injector that fills the @Inject fields of SecuritySettingsActivity. It holds one
 * provider per field, and injectMembers reads each provider once and passes the value to a static
 * setter. Each setter assigns the matching field and can also be called on its own. Because the
 * setters write the fields directly, those fields must be visible from this package.
 */
package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

public final class SecuritySettingsActivity_MembersInjector implements MembersInjector<SecuritySettingsActivity> {
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    /**
     * The DeviceCapabilities provider feeds the activity field named windowStyler.
     */
    private final javax.inject.Provider<DeviceCapabilities> windowStylerProvider;
    private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SecuritySettingsActivity_MembersInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<DeviceCapabilities> windowStylerProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.isDarkProvider = isDarkProvider;
        this.windowStylerProvider = windowStylerProvider;
        this.themedActivityHelperProvider = themedActivityHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SecuritySettingsActivity instance) {
        // Fields are set in a fixed order: themeColorsLiveData, isDark, windowStyler,
        // themedActivityHelper, then viewModelFactory; each provider is read once per call.
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        injectIsDark(instance, isDarkProvider.get());
        injectWindowStyler(instance, windowStylerProvider.get());
        injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The LiveData reference itself is stored, so the activity sees values posted to it later.
     */
    public static void injectThemeColorsLiveData(SecuritySettingsActivity securitySettingsActivity, LiveData<ThemeColors> liveData) {
        securitySettingsActivity.themeColorsLiveData = liveData;
    }

    public static void injectIsDark(SecuritySettingsActivity securitySettingsActivity, LiveData<Boolean> liveData) {
        securitySettingsActivity.isDark = liveData;
    }

    /**
     * Stores the capabilities object in windowStyler and does nothing else.
     */
    public static void injectWindowStyler(SecuritySettingsActivity securitySettingsActivity, DeviceCapabilities deviceCapabilities) {
        securitySettingsActivity.windowStyler = deviceCapabilities;
    }

    public static void injectThemedActivityHelper(SecuritySettingsActivity securitySettingsActivity, ThemedActivityHelper themedActivityHelper) {
        securitySettingsActivity.themedActivityHelper = themedActivityHelper;
    }

    public static void injectViewModelFactory(SecuritySettingsActivity securitySettingsActivity, ViewModelProvider.Factory factory) {
        securitySettingsActivity.viewModelFactory = factory;
    }
}
