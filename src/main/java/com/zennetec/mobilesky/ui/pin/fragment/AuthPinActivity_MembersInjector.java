package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import com.zennetec.mobilesky.ui.pin.PinKeyEventHandler;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

/**
 * Dagger member injector; each method only assigns one package-visible field on the activity.
 */
public final class AuthPinActivity_MembersInjector implements MembersInjector<AuthPinActivity> {
    /**
     * AppPreferences is stored in the field named ssoHelper, which supplies the prevent-kill flag
     * for SSO login.
     */
    public static void injectSsoHelper(AuthPinActivity authPinActivity, AppPreferences appPreferences) {
        authPinActivity.ssoHelper = appPreferences;
    }

    public static void injectPinKeyHandler(AuthPinActivity authPinActivity, PinKeyEventHandler pinKeyEventHandler) {
        authPinActivity.pinKeyHandler = pinKeyEventHandler;
    }

    public static void injectSession(AuthPinActivity authPinActivity, DeviceCapabilities deviceCapabilities) {
        authPinActivity.session = deviceCapabilities;
    }

    /**
     * Same PinLockManager instance is used for attempt resets and SSO environment lookup.
     */
    public static void injectPinStore(AuthPinActivity authPinActivity, PinLockManager pinLockManager) {
        authPinActivity.pinStore = pinLockManager;
    }

    public static void injectPinStatus(AuthPinActivity authPinActivity, LiveData<ThemeColors> liveData) {
        authPinActivity.pinStatus = liveData;
    }

    public static void injectNavigator(AuthPinActivity authPinActivity, ThemedActivityHelper themedActivityHelper) {
        authPinActivity.navigator = themedActivityHelper;
    }

    public static void injectViewModelFactory(AuthPinActivity authPinActivity, ViewModelProvider.Factory factory) {
        authPinActivity.viewModelFactory = factory;
    }
}
