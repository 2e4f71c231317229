/*
 * Supplies SeparatorControl objects to Dagger: every get call builds a new control with no
 * arguments, while create always returns one shared factory.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class SeparatorControl_Factory implements Factory<SeparatorControl> {
  @Override
  public SeparatorControl get() {
    return newInstance();
  }

  public static SeparatorControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeparatorControl newInstance() {
    return new SeparatorControl();
  }

  /**
   * The nested holder class is initialized only when create first reads INSTANCE, so the shared
   * factory is built lazily, once, under the JVM's class-initialization locking.
   */
  private static final class InstanceHolder {
    static final SeparatorControl_Factory INSTANCE = new SeparatorControl_Factory();
  }
}
