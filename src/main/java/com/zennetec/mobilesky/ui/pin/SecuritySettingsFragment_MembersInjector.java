package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import dagger.MembersInjector;

/**
 * Dagger member injector for the fragment; each method sets one package-visible field and does
 * nothing else.
 */
public final class SecuritySettingsFragment_MembersInjector implements MembersInjector<SecuritySettingsFragment> {
    /**
     * The injected theme colour stream is stored in themeColors, despite the method name.
     */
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
