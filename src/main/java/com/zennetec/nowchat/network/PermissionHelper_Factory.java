/*
 * Supplies PermissionHelper objects, each constructed with the Context its provider yields at the
 * moment get() runs.
 */
package com.zennetec.nowchat.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionHelper_Factory implements Factory<PermissionHelper> {
  private final Provider<Context> contextProvider;

  public PermissionHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHelper get() {
    return newInstance(this.contextProvider.get());
  }

  public static PermissionHelper_Factory create(Provider<Context> contextProvider) {
    return new PermissionHelper_Factory(contextProvider);
  }

  /**
   * Direct construction path; it performs no checks of its own on the Context before passing it to
   * the constructor.
   */
  public static PermissionHelper newInstance(Context context) {
    return new PermissionHelper(context);
  }
}
