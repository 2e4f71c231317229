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
