/*
 * Dagger factory for AppVersionCacheClearer. It holds providers for the preferences, the parcel
 * cache and the current version code, and each get call builds a new clearer from fresh provider
 * values. newInstance lets callers build one directly.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppVersionCacheClearerFactory implements Factory<AppVersionCacheClearer> {
  private final Provider<AppPreferences>
      preferencesProvider;

  private final Provider<AsyncParcelCache> parcelBoxProvider;

  /**
   * The Integer is unboxed on its way to newInstance, so a null from this provider would throw.
   */
  private final Provider<Integer> currentVersionCodeProvider;

  public AppVersionCacheClearerFactory(
          Provider<AppPreferences> preferencesProvider,
          Provider<AsyncParcelCache> parcelBoxProvider,
          Provider<Integer> currentVersionCodeProvider) {
    this.preferencesProvider = preferencesProvider;
    this.parcelBoxProvider = parcelBoxProvider;
    this.currentVersionCodeProvider = currentVersionCodeProvider;
  }

    public static AppVersionCacheClearerFactory create(
            Provider<AppPreferences> preferencesProvider,
            Provider<AsyncParcelCache> parcelBoxProvider,
            Provider<Integer> currentVersionCodeProvider) {
    return new AppVersionCacheClearerFactory(
        preferencesProvider, parcelBoxProvider, currentVersionCodeProvider);
  }

    public static AppVersionCacheClearer newInstance(
            AppPreferences preferences,
            AsyncParcelCache parcelBox,
            int currentVersionCode) {
    return new AppVersionCacheClearer(preferences, parcelBox, currentVersionCode);
  }

  @Override
  public AppVersionCacheClearer get() {
    // Providers are asked in constructor-argument order, and nothing is cached between calls.
    return newInstance(
        preferencesProvider.get(), parcelBoxProvider.get(), currentVersionCodeProvider.get());
  }
}
