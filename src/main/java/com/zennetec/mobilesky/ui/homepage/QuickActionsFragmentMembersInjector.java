package com.zennetec.mobilesky.ui.homepage;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import app.nass.ThemeHelper;

import dagger.MembersInjector;

/**
 * Writes injected values into QuickActionsFragment fields. The fields receiving each value follow
 * the assignments below, whatever the method names say.
 */
public final class QuickActionsFragmentMembersInjector implements MembersInjector<QuickActionsFragment> {
    private final javax.inject.Provider<LiveData<Boolean>> onlineStateProvider;
    private final javax.inject.Provider<ThemeHelper> iconResolverProvider;
    private final javax.inject.Provider<ThemeColors> themeProvider;

    public QuickActionsFragmentMembersInjector(javax.inject.Provider<LiveData<Boolean>> onlineStateProvider, javax.inject.Provider<ThemeHelper> iconResolverProvider, javax.inject.Provider<ThemeColors> themeProvider) {
        this.onlineStateProvider = onlineStateProvider;
        this.iconResolverProvider = iconResolverProvider;
        this.themeProvider = themeProvider;
    }

    @Override
    public void injectMembers(QuickActionsFragment instance) {
        injectOnlineState(instance, onlineStateProvider.get());
        injectIconResolver(instance, iconResolverProvider.get());
        injectTheme(instance, themeProvider.get());
    }

    public static void injectOnlineState(QuickActionsFragment instance, LiveData<Boolean> onlineState) {
        instance.offlineState = onlineState;
    }

    public static void injectIconResolver(QuickActionsFragment instance, ThemeHelper iconResolver) {
        instance.analytics = iconResolver;
    }

    public static void injectTheme(QuickActionsFragment instance, ThemeColors theme) {
        instance.viewState = theme;
    }
}
