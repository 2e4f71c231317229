/*
 * Dagger members injector that fills the eight @Inject fields of AuthPinActivity. Each field has
 * its own provider, and injectMembers reads every provider once per call. It passes each value to
 * a static setter that assigns the field directly, and the setters can also be called one at a
 * time. Values are taken from the providers at injection time, so a provider that returns new
 * objects gives each activity its own instance.
 */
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

public final class AuthPinActivity_MembersInjector implements MembersInjector<AuthPinActivity> {
    /**
     * There is one provider per injected field; the constructor stores them without reading any.
     */
    private final javax.inject.Provider<AppPreferences> appPreferencesProvider;
    private final javax.inject.Provider<PinKeyEventHandler> pinKeyHandlerProvider;
    private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
    private final javax.inject.Provider<PinLockManager> pinStoreProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final javax.inject.Provider<com.zennetec.mobilesky.repository.EnvironmentRepository> environmentRepositoryProvider;

    public AuthPinActivity_MembersInjector(javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<PinKeyEventHandler> pinKeyHandlerProvider, javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<PinLockManager> pinStoreProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<com.zennetec.mobilesky.repository.EnvironmentRepository> environmentRepositoryProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.pinKeyHandlerProvider = pinKeyHandlerProvider;
        this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
        this.pinStoreProvider = pinStoreProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.themedActivityHelperProvider = themedActivityHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
    }

    @Override
    public void injectMembers(AuthPinActivity instance) {
        // The injection order is appPreferences, pinKeyHandler, deviceCapabilities, pinStore,
        // themeColorsLiveData, themedActivityHelper, viewModelFactory, then environmentRepository.
        // Injection must be done before onCreate uses these fields, for example viewModelFactory
        // in bindViewModel.
        injectAppPreferences(instance, appPreferencesProvider.get());
        injectPinKeyHandler(instance, pinKeyHandlerProvider.get());
        injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
        injectPinStore(instance, pinStoreProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
    }

    public static void injectAppPreferences(AuthPinActivity authPinActivity, AppPreferences appPreferences) {
        authPinActivity.appPreferences = appPreferences;
    }

    /**
     * pinKeyHandler receives the hardware key events that onKeyDown passes on.
     */
    public static void injectPinKeyHandler(AuthPinActivity authPinActivity, PinKeyEventHandler pinKeyEventHandler) {
        authPinActivity.pinKeyHandler = pinKeyEventHandler;
    }

    /**
     * The activity uses deviceCapabilities to configure its window.
     */
    public static void injectDeviceCapabilities(AuthPinActivity authPinActivity, DeviceCapabilities deviceCapabilities) {
        authPinActivity.deviceCapabilities = deviceCapabilities;
    }

    /**
     * pinStore receives the PinLockManager used for SSO, attempt resets and the environment
     * lookup.
     */
    public static void injectPinStore(AuthPinActivity authPinActivity, PinLockManager pinLockManager) {
        authPinActivity.pinStore = pinLockManager;
    }

    /**
     * The same LiveData reference is stored, so the activity observes values posted to it later.
     */
    public static void injectThemeColorsLiveData(AuthPinActivity authPinActivity, LiveData<ThemeColors> liveData) {
        authPinActivity.themeColorsLiveData = liveData;
    }

    public static void injectThemedActivityHelper(AuthPinActivity authPinActivity, ThemedActivityHelper themedActivityHelper) {
        authPinActivity.themedActivityHelper = themedActivityHelper;
    }

    /**
     * The activity passes viewModelFactory to ViewModelProvider to build AuthPinViewModel.
     */
    public static void injectViewModelFactory(AuthPinActivity authPinActivity, ViewModelProvider.Factory factory) {
        authPinActivity.viewModelFactory = factory;
    }

    /**
     * Fills environmentRepository, which the activity uses to look up the environment for SSO
     * sign-in.
     */
    public static void injectEnvironmentRepository(AuthPinActivity instance, com.zennetec.mobilesky.repository.EnvironmentRepository environmentRepository) {
        instance.environmentRepository = environmentRepository;
    }
}
