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
