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
    private final javax.inject.Provider<AppPreferences> ssoHelperProvider;
    private final javax.inject.Provider<PinKeyEventHandler> pinKeyHandlerProvider;
    private final javax.inject.Provider<DeviceCapabilities> sessionProvider;
    private final javax.inject.Provider<PinLockManager> pinStoreProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> pinStatusProvider;
    private final javax.inject.Provider<ThemedActivityHelper> navigatorProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final javax.inject.Provider<com.zennetec.mobilesky.repository.EnvironmentRepository> environmentRepositoryProvider;

    public AuthPinActivity_MembersInjector(javax.inject.Provider<AppPreferences> ssoHelperProvider, javax.inject.Provider<PinKeyEventHandler> pinKeyHandlerProvider, javax.inject.Provider<DeviceCapabilities> sessionProvider, javax.inject.Provider<PinLockManager> pinStoreProvider, javax.inject.Provider<LiveData<ThemeColors>> pinStatusProvider, javax.inject.Provider<ThemedActivityHelper> navigatorProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<com.zennetec.mobilesky.repository.EnvironmentRepository> environmentRepositoryProvider) {
        this.ssoHelperProvider = ssoHelperProvider;
        this.pinKeyHandlerProvider = pinKeyHandlerProvider;
        this.sessionProvider = sessionProvider;
        this.pinStoreProvider = pinStoreProvider;
        this.pinStatusProvider = pinStatusProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
    }

    @Override
    public void injectMembers(AuthPinActivity instance) {
        injectSsoHelper(instance, ssoHelperProvider.get());
        injectPinKeyHandler(instance, pinKeyHandlerProvider.get());
        injectSession(instance, sessionProvider.get());
        injectPinStore(instance, pinStoreProvider.get());
        injectPinStatus(instance, pinStatusProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
    }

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

    public static void injectEnvironmentRepository(AuthPinActivity instance, com.zennetec.mobilesky.repository.EnvironmentRepository environmentRepository) {
        instance.environmentRepository = environmentRepository;
    }
}
