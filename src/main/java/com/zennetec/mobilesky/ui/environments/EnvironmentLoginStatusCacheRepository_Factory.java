/*
 * Builds EnvironmentLoginStatusCacheRepository objects from an AppPreferences provider and a Gson
 * provider held by the factory. Each get() asks both providers again and constructs a new
 * repository, so any sharing depends on the providers. newInstance lets a caller pass ready-made
 * objects and skip the providers.
 */
package com.zennetec.mobilesky.ui.environments;

import com.google.gson.Gson;

import com.zennetec.mobilesky.utils.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnvironmentLoginStatusCacheRepository_Factory implements Factory<EnvironmentLoginStatusCacheRepository> {

  @Override
  public EnvironmentLoginStatusCacheRepository get() {
    return newInstance(appPreferencesProvider.get(), gsonProvider.get());
  }

  public static EnvironmentLoginStatusCacheRepository_Factory create(
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
    return new EnvironmentLoginStatusCacheRepository_Factory(appPreferencesProvider, gsonProvider);
  }

  public static EnvironmentLoginStatusCacheRepository newInstance(AppPreferences appPreferences,
      Gson gson) {
    return new EnvironmentLoginStatusCacheRepository(appPreferences, gson);
  }

  public EnvironmentLoginStatusCacheRepository_Factory(
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Kept from construction and never null-checked here, so a missing provider fails only when
   * get() runs.
   */
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<Gson> gsonProvider;
}
