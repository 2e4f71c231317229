/*
 * Produces EnvironmentAdvancedSettingsViewModel instances, which need no dependencies; each get()
 * builds a fresh one.
 */
package com.zennetec.mobilesky.ui.environments;

import dagger.internal.Factory;

public final class EnvironmentAdvancedSettingsViewModel_Factory implements Factory<EnvironmentAdvancedSettingsViewModel> {

  @Override
  public EnvironmentAdvancedSettingsViewModel get() {
    return newInstance();
  }

  public static EnvironmentAdvancedSettingsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnvironmentAdvancedSettingsViewModel newInstance() {
    return new EnvironmentAdvancedSettingsViewModel();
  }

  /**
   * The holder class is initialised only when create() first touches it, so the JVM's class
   * initialisation rules build the one shared factory lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final EnvironmentAdvancedSettingsViewModel_Factory INSTANCE = new EnvironmentAdvancedSettingsViewModel_Factory();
  }
}
