/*
 * Creates DocQnaControl objects that take no dependencies; get() and newInstance() both construct
 * a new one on each call.
 */
package com.zennetec.nowchat.ui.docqna;

import dagger.internal.Factory;

public final class DocQnaControl_Factory implements Factory<DocQnaControl> {
  @Override
  public DocQnaControl get() {
    return newInstance();
  }

  public static DocQnaControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocQnaControl newInstance() {
    return new DocQnaControl();
  }

  /**
   * Loaded on the first create() call.
   */
  private static final class InstanceHolder {
    static final DocQnaControl_Factory INSTANCE = new DocQnaControl_Factory();
  }
}
