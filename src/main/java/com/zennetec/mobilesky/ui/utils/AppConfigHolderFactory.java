package com.zennetec.mobilesky.ui.utils;

import android.app.Application;

import lw.e_2;
import lw.k;

/**
 * Provider-based factory for AppConfigHolder; get() resolves both providers and builds a new
 * holder each call.
 */
public final class AppConfigHolderFactory implements e_2<AppConfigHolder> {
  private final k<Application> applicationProvider;

  private final k<ConfigStore> configStoreProvider;

  public AppConfigHolderFactory(k<Application> applicationProvider, k<ConfigStore> configStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.configStoreProvider = configStoreProvider;
  }

  public static AppConfigHolderFactory create(k<Application> applicationProvider,
      k<ConfigStore> configStoreProvider) {
    return new AppConfigHolderFactory(applicationProvider, configStoreProvider);
  }

  public static AppConfigHolder newInstance(Application application, ConfigStore configStore) {
    return new AppConfigHolder(application, configStore);
  }

  @Override
  public AppConfigHolder get() {
    return newInstance(applicationProvider.get(), configStoreProvider.get());
  }
}
