/*
 * A Dagger members injector that fills three fields of a QuickActionsFragment from providers.
 * injectMembers asks each provider for a value on every call, in the order online state, theme
 * helper, then theme. Each value goes to a static setter that assigns the fragment field directly.
 * The setters can also be called alone to set a single field.
 */
package com.zennetec.mobilesky.ui.homepage;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import app.nass.ThemeHelper;

import dagger.MembersInjector;

public final class QuickActionsFragmentMembersInjector implements MembersInjector<QuickActionsFragment> {
    private final javax.inject.Provider<LiveData<Boolean>> onlineStateProvider;
    private final javax.inject.Provider<ThemeHelper> themeHelperProvider;
    private final javax.inject.Provider<ThemeColors> themeProvider;

    public QuickActionsFragmentMembersInjector(javax.inject.Provider<LiveData<Boolean>> onlineStateProvider, javax.inject.Provider<ThemeHelper> themeHelperProvider, javax.inject.Provider<ThemeColors> themeProvider) {
        this.onlineStateProvider = onlineStateProvider;
        this.themeHelperProvider = themeHelperProvider;
        this.themeProvider = themeProvider;
    }

    @Override
    public void injectMembers(QuickActionsFragment instance) {
        injectOnlineState(instance, onlineStateProvider.get());
        injectThemeHelper(instance, themeHelperProvider.get());
        injectTheme(instance, themeProvider.get());
    }

    public static void injectOnlineState(QuickActionsFragment instance, LiveData<Boolean> onlineState) {
        // The online state LiveData is stored in the fragment's offlineState field.
        instance.offlineState = onlineState;
    }

    public static void injectThemeHelper(QuickActionsFragment instance, ThemeHelper themeHelper) {
        instance.themeHelper = themeHelper;
    }

    public static void injectTheme(QuickActionsFragment instance, ThemeColors theme) {
        // The theme colors are stored in the fragment's viewState field.
        instance.viewState = theme;
    }
}
