/*
 * Supplies KeyboardShownHelper objects for Dagger: every get() creates a new helper with no
 * dependencies, and create() returns a single shared factory from a lazy holder class.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;

public final class KeyboardShownHelper_Factory implements Factory<KeyboardShownHelper> {
  @Override
  public KeyboardShownHelper get() {
    return newInstance();
  }

  public static KeyboardShownHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyboardShownHelper newInstance() {
    return new KeyboardShownHelper();
  }

  private static final class InstanceHolder {
    static final KeyboardShownHelper_Factory INSTANCE = new KeyboardShownHelper_Factory();
  }
}
