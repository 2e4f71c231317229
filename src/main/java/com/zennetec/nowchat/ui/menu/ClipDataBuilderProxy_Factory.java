/*
 * Makes a new ClipDataBuilderProxy on each get(), with no arguments.
 */
package com.zennetec.nowchat.ui.menu;

import dagger.internal.Factory;

public final class ClipDataBuilderProxy_Factory implements Factory<ClipDataBuilderProxy> {
  @Override
  public ClipDataBuilderProxy get() {
    return newInstance();
  }

  public static ClipDataBuilderProxy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClipDataBuilderProxy newInstance() {
    return new ClipDataBuilderProxy();
  }

  /**
   * The JVM initializes this holder class once, on first use in create(), so every create()
   * returns the same factory without locking.
   */
  private static final class InstanceHolder {
    static final ClipDataBuilderProxy_Factory INSTANCE = new ClipDataBuilderProxy_Factory();
  }
}
