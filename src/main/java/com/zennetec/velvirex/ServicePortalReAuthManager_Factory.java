/*
 * Dagger factory for ServicePortalReAuthManager, which takes no dependencies. create returns one
 * shared factory held in InstanceHolder, while get builds a new manager on every call.
 */
package com.zennetec.velvirex;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class ServicePortalReAuthManager_Factory implements Factory<ServicePortalReAuthManager> {
  @Override
  public ServicePortalReAuthManager get() {
    return newInstance();
  }

  public static ServicePortalReAuthManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServicePortalReAuthManager newInstance() {
    return new ServicePortalReAuthManager();
  }

  private static final class InstanceHolder {
    static final ServicePortalReAuthManager_Factory INSTANCE = new ServicePortalReAuthManager_Factory();
  }
}
