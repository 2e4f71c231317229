package app.data;

import lw.e_2;

/**
 * Factory with no dependencies, kept as a singleton; each get() returns a new DeviceInfo.
 */
public final class DeviceInfo_Factory implements e_2<DeviceInfo> {
  @Override
  public DeviceInfo get() {
    return newInstance();
  }

  public static DeviceInfo_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceInfo newInstance() {
    return new DeviceInfo();
  }

  /**
   * The holder idiom gives lazy, thread-safe creation of the single instance.
   */
  private static final class InstanceHolder {
    static final DeviceInfo_Factory INSTANCE = new DeviceInfo_Factory();
  }
}
