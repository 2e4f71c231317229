/*
 * Stateless Dagger factory for DocumentKeyFactory. A lazily created holder supplies one shared
 * factory from getInstance, and each get or newInstance returns a new DocumentKeyFactory.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

public final class ViewModelFactory2 implements Factory<DocumentKeyFactory> {
  @Override
  public DocumentKeyFactory get() {
    return newInstance();
  }

  public static ViewModelFactory2 getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentKeyFactory newInstance() {
    return new DocumentKeyFactory();
  }

  private static final class InstanceHolder {
    static final ViewModelFactory2 INSTANCE = new ViewModelFactory2();
  }
}
