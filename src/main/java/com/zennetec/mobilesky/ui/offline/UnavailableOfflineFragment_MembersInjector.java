/*
 * Sets the OfflineModeManager and ThemeColors LiveData fields of an UnavailableOfflineFragment
 * from two providers; the static inject methods each write one field and can be used without an
 * injector instance.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;

import app.resources2.OfflineModeManager;

import app.model.ThemeColors;

public final class UnavailableOfflineFragment_MembersInjector implements dagger.MembersInjector<UnavailableOfflineFragment> {
    private final javax.inject.Provider<OfflineModeManager> cacheProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> statusProvider;

    public UnavailableOfflineFragment_MembersInjector(javax.inject.Provider<OfflineModeManager> cacheProvider, javax.inject.Provider<LiveData<ThemeColors>> statusProvider) {
        this.cacheProvider = cacheProvider;
        this.statusProvider = statusProvider;
    }

    @Override
    public void injectMembers(UnavailableOfflineFragment instance) {
        // Both providers are resolved again on every injectMembers call, the manager before the
        // theme colors.
        injectCache(instance, cacheProvider.get());
        injectStatus(instance, statusProvider.get());
    }

	public static void injectCache(UnavailableOfflineFragment instance, OfflineModeManager cache) {
		instance.offlineModeManager = cache;
	}

	public static void injectStatus(UnavailableOfflineFragment instance, LiveData<ThemeColors> status) {
		instance.themeColorsLiveData = status;
	}
}
