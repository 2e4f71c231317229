/*
 * Supplies SystemActionMessageControl objects to Dagger: get and newInstance both call the
 * no-argument constructor, and create returns a single shared factory.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class SystemActionMessageControl_Factory implements Factory<SystemActionMessageControl> {
  @Override
  public SystemActionMessageControl get() {
    return newInstance();
  }

  public static SystemActionMessageControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemActionMessageControl newInstance() {
    return new SystemActionMessageControl();
  }

  /**
   * Holder idiom: INSTANCE is created the first time create reads it, exactly once, through JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    static final SystemActionMessageControl_Factory INSTANCE = new SystemActionMessageControl_Factory();
  }
}
