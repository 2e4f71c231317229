/*
 * Builds an AppStarter from an Application provider. get() resolves the provider and calls
 * newInstance each time, so each call returns a new AppStarter rather than a cached one.
 */
package com.zennetec.mobilesky.ui.utils;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppStarterFactory implements Factory<AppStarter> {
  private final Provider<Application> applicationProvider;

  public AppStarterFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppStarterFactory create(Provider<Application> applicationProvider) {
    return new AppStarterFactory(applicationProvider);
  }

  public static AppStarter newInstance(Application application) {
    return new AppStarter(application);
  }

  @Override
  public AppStarter get() {
    return newInstance(applicationProvider.get());
  }
}
