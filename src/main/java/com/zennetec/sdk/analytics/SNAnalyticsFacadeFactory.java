/*
 * Stateless Dagger factory with no dependencies, so one shared factory instance serves every
 * caller, while each get() still returns a new facade.
 */
package com.zennetec.sdk.analytics;

import dagger.internal.Factory;

public final class SNAnalyticsFacadeFactory implements Factory<SNAnalyticsFacade> {
  public static SNAnalyticsFacadeFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SNAnalyticsFacade newInstance() {
    return new SNAnalyticsFacade();
  }

  @Override
  public SNAnalyticsFacade get() {
    return newInstance();
  }

  // Lazily initialized singleton holder
  private static final class InstanceHolder {
    static final SNAnalyticsFacadeFactory INSTANCE = new SNAnalyticsFacadeFactory();
  }
}
