/*
 * Supplies TableOutputControl objects: each get builds a new control through newInstance, and
 * create returns one shared factory.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class TableOutputControl_Factory implements Factory<TableOutputControl> {
  @Override
  public TableOutputControl get() {
    return newInstance();
  }

  public static TableOutputControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TableOutputControl newInstance() {
    return new TableOutputControl();
  }

  /**
   * The shared factory is built lazily when this holder class is first initialized by create.
   */
  private static final class InstanceHolder {
    static final TableOutputControl_Factory INSTANCE = new TableOutputControl_Factory();
  }
}
