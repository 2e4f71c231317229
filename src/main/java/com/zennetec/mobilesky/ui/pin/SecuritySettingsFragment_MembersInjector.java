/*
 * Dagger members injector for SecuritySettingsFragment: injectMembers reads each of its three
 * providers once and hands the values to static setters that write the fragment's fields directly.
 * Provider and setter names differ from the fields they fill, as the setters show.
 */
package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import dagger.MembersInjector;

public final class SecuritySettingsFragment_MembersInjector implements MembersInjector<SecuritySettingsFragment> {
    /**
     * Supplies the LiveData of ThemeColors that injectPinState stores in the fragment's
     * themeColors field.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> pinStateProvider;
    /**
     * Supplies the helper that injectNavigator stores in themeController.
     */
    private final javax.inject.Provider<ThemedActivityHelper> navigatorProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SecuritySettingsFragment_MembersInjector(javax.inject.Provider<LiveData<ThemeColors>> pinStateProvider, javax.inject.Provider<ThemedActivityHelper> navigatorProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.pinStateProvider = pinStateProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SecuritySettingsFragment instance) {
        // The order is pinStateProvider, then navigatorProvider, then viewModelFactoryProvider.
        injectPinState(instance, pinStateProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectPinState(SecuritySettingsFragment securitySettingsFragment, LiveData<ThemeColors> liveData) {
        securitySettingsFragment.themeColors = liveData;
    }

    public static void injectNavigator(SecuritySettingsFragment securitySettingsFragment, ThemedActivityHelper themedActivityHelper) {
        securitySettingsFragment.themeController = themedActivityHelper;
    }

    public static void injectViewModelFactory(SecuritySettingsFragment securitySettingsFragment, ViewModelProvider.Factory factory) {
        securitySettingsFragment.viewModelFactory = factory;
    }
}
