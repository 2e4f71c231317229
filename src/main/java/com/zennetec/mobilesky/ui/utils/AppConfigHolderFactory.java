/*
 * Builds an AppConfigHolder from two providers, one for the Application and one for a
 * TimerProvider. get() resolves both providers on each call and hands the values to newInstance,
 * so every call yields a fresh AppConfigHolder. The static create and newInstance let callers
 * build the factory or the holder directly.
 */
package com.zennetec.mobilesky.ui.utils;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppConfigHolderFactory implements Factory<AppConfigHolder> {
  private final Provider<Application> applicationProvider;

  private final Provider<TimerProvider> configStoreProvider;

  public AppConfigHolderFactory(Provider<Application> applicationProvider, Provider<TimerProvider> configStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.configStoreProvider = configStoreProvider;
  }

  public static AppConfigHolderFactory create(Provider<Application> applicationProvider,
      Provider<TimerProvider> configStoreProvider) {
    return new AppConfigHolderFactory(applicationProvider, configStoreProvider);
  }

  public static AppConfigHolder newInstance(Application application, TimerProvider configStore) {
    return new AppConfigHolder(application, configStore);
  }

  @Override
  public AppConfigHolder get() {
    return newInstance(applicationProvider.get(), configStoreProvider.get());
  }
}
