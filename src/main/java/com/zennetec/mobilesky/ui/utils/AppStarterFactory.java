package com.zennetec.mobilesky.ui.utils;

import android.app.Application;

import lw.e_2;
import lw.k;

/**
 * Provider-based factory for AppStarter, creating a new instance on each get().
 */
public final class AppStarterFactory implements e_2<AppStarter> {
  private final k<Application> applicationProvider;

  public AppStarterFactory(k<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppStarterFactory create(k<Application> applicationProvider) {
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
