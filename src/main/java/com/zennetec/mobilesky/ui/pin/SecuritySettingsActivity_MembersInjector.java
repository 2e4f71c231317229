package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

/**
 * Dagger member injector; each static method assigns one injected dependency straight onto a
 * package-visible field of the activity.
 */
public final class SecuritySettingsActivity_MembersInjector implements MembersInjector<SecuritySettingsActivity> {
    private final javax.inject.Provider<LiveData<ThemeColors>> pinStateProvider;
    private final javax.inject.Provider<LiveData<Boolean>> pinEnabledStateProvider;
    private final javax.inject.Provider<DeviceCapabilities> sessionProvider;
    private final javax.inject.Provider<ThemedActivityHelper> navigatorProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SecuritySettingsActivity_MembersInjector(javax.inject.Provider<LiveData<ThemeColors>> pinStateProvider, javax.inject.Provider<LiveData<Boolean>> pinEnabledStateProvider, javax.inject.Provider<DeviceCapabilities> sessionProvider, javax.inject.Provider<ThemedActivityHelper> navigatorProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.pinStateProvider = pinStateProvider;
        this.pinEnabledStateProvider = pinEnabledStateProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SecuritySettingsActivity instance) {
        injectPinState(instance, pinStateProvider.get());
        injectPinEnabledState(instance, pinEnabledStateProvider.get());
        injectSession(instance, sessionProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The method name and the field it fills differ: the theme colour stream lands in
     * sessionLiveData, so search by field, not by method name.
     */
    public static void injectPinState(SecuritySettingsActivity securitySettingsActivity, LiveData<ThemeColors> liveData) {
        securitySettingsActivity.sessionLiveData = liveData;
    }

    public static void injectPinEnabledState(SecuritySettingsActivity securitySettingsActivity, LiveData<Boolean> liveData) {
        securitySettingsActivity.biometricEnabled = liveData;
    }

    /**
     * DeviceCapabilities is stored in the field named windowStyler.
     */
    public static void injectSession(SecuritySettingsActivity securitySettingsActivity, DeviceCapabilities deviceCapabilities) {
        securitySettingsActivity.windowStyler = deviceCapabilities;
    }

    public static void injectNavigator(SecuritySettingsActivity securitySettingsActivity, ThemedActivityHelper themedActivityHelper) {
        securitySettingsActivity.navigator = themedActivityHelper;
    }

    public static void injectViewModelFactory(SecuritySettingsActivity securitySettingsActivity, ViewModelProvider.Factory factory) {
        securitySettingsActivity.viewModelFactory = factory;
    }
}
