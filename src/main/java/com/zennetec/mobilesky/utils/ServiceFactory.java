/*
 * Stateless Dagger factory for PendingWbaRegistry. The holder class creates one shared factory on
 * the first getInstance, while each get or newInstance still builds a new registry.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<PendingWbaRegistry> {
  @Override
  public PendingWbaRegistry get() {
    return newInstance();
  }

  public static ServiceFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingWbaRegistry newInstance() {
    return new PendingWbaRegistry();
  }

  private static final class InstanceHolder {
    static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
