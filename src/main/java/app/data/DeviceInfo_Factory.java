/*
 * Dagger factory handing out a new DeviceInfo on every get(), with no caching.
 */
package app.data;

import dagger.internal.Factory;

public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  @Override
  public DeviceInfo get() {
    return newInstance();
  }

  public static DeviceInfo_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Takes no arguments because the DeviceInfo constructor has none.
   */
  public static DeviceInfo newInstance() {
    return new DeviceInfo();
  }

  private static final class InstanceHolder {
    static final DeviceInfo_Factory INSTANCE = new DeviceInfo_Factory();
  }
}
