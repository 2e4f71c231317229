/*
 * Fills the two injected fields of an EnvironmentActionBottomSheetFragment. injectMembers reads
 * one value from each provider, theme colors first and then the edit flag, and writes each value
 * through a static setter. Other code can also call those setters directly.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class EnvironmentActionBottomSheetFragment_MembersInjector implements MembersInjector<EnvironmentActionBottomSheetFragment> {
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<Boolean> canEditProvider;

    public EnvironmentActionBottomSheetFragment_MembersInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<Boolean> canEditProvider) {
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.canEditProvider = canEditProvider;
    }

    @Override
    public void injectMembers(EnvironmentActionBottomSheetFragment instance) {
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        // canEditProvider.get() returns a Boolean that is unboxed into the boolean parameter of
        // injectCanEdit, so a null from the provider throws a NullPointerException here.
        injectCanEdit(instance, canEditProvider.get());
    }


    public static void injectThemeColorsLiveData(EnvironmentActionBottomSheetFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectCanEdit(EnvironmentActionBottomSheetFragment instance, boolean canEdit) {
        instance.canEdit = canEdit;
    }
}
