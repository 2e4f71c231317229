/*
 * Assigns the theme LiveData, the swipe-enabled LiveData and AppPreferences to
 * SettingsSwipeFromEdgeFragment. Each stored provider is resolved once per injectMembers call and
 * handed to a static method that writes one package-visible field.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.AppPreferences;

import app.model.ThemeColors;

/**
 * Injects Dagger dependencies into the supplied {@link SettingsSwipeFromEdgeFragment}
 * (using the {@code injectXXX} methods in this class).
 */
public final class SettingsSwipeFromEdgeFragmentMembersInjector implements dagger.MembersInjector<SettingsSwipeFromEdgeFragment> {
    private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;
    private final javax.inject.Provider<LiveData<Boolean>> swipeEnabledProvider;
    private final javax.inject.Provider<AppPreferences> preferencesProvider;

    public SettingsSwipeFromEdgeFragmentMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider, javax.inject.Provider<LiveData<Boolean>> swipeEnabledProvider, javax.inject.Provider<AppPreferences> preferencesProvider) {
        this.viewStateProvider = viewStateProvider;
        this.swipeEnabledProvider = swipeEnabledProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * No value is checked, so a null from a provider is stored as is. The fragment's onCreateView
     * reads all three fields.
     */
    @Override
    public void injectMembers(SettingsSwipeFromEdgeFragment instance) {
        injectViewState(instance, viewStateProvider.get());
        injectSwipeEnabled(instance, swipeEnabledProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }


    public static void injectViewState(SettingsSwipeFromEdgeFragment instance, LiveData<ThemeColors> viewState) {
        instance.viewState = viewState;
    }

    /**
     * The LiveData is stored as given; the fragment later binds it as the banner visibility,
     * separately from the switch state.
     */
    public static void injectSwipeEnabled(SettingsSwipeFromEdgeFragment instance, LiveData<Boolean> swipeEnabled) {
        instance.swipeEnabled = swipeEnabled;
    }

    public static void injectPreferences(SettingsSwipeFromEdgeFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
