/*
 * Makes EmptyInlineControl objects for Dagger with no dependencies; each get() returns a new
 * control.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class EmptyInlineControl_Factory implements Factory<EmptyInlineControl> {
  @Override
  public EmptyInlineControl get() {
    return newInstance();
  }

  public static EmptyInlineControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyInlineControl newInstance() {
    return new EmptyInlineControl();
  }

  /**
   * Java class initialization builds INSTANCE once, on the first create() call, so every caller
   * shares one factory.
   */
  private static final class InstanceHolder {
    static final EmptyInlineControl_Factory INSTANCE = new EmptyInlineControl_Factory();
  }
}
