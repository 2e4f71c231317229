/*
 * Supplies UnreadDividerControl objects to Dagger: get builds a new control with no arguments, and
 * create returns a single factory shared by all callers.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class UnreadDividerControl_Factory implements Factory<UnreadDividerControl> {
  @Override
  public UnreadDividerControl get() {
    return newInstance();
  }

  public static UnreadDividerControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnreadDividerControl newInstance() {
    return new UnreadDividerControl();
  }

  /**
   * INSTANCE is created on the holder's first use, lazily and once, through class initialization.
   */
  private static final class InstanceHolder {
    static final UnreadDividerControl_Factory INSTANCE = new UnreadDividerControl_Factory();
  }
}
