/*
 * Dagger factory for AppAlertDialogs: each get resolves the AlertDialogFactory provider and wraps
 * the result in a new AppAlertDialogs.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.resources2.AlertDialogFactory;

public final class ResponseFactory implements Factory<AppAlertDialogs> {
  private final Provider<AlertDialogFactory> provider;

  public ResponseFactory(Provider<AlertDialogFactory> provider) {
    this.provider = provider;
  }

  @Override
  public AppAlertDialogs get() {
    return newInstance(provider.get());
  }

  /**
   * Only stores the provider; resolution waits for get.
   */
  public static ResponseFactory create(Provider<AlertDialogFactory> provider) {
    return new ResponseFactory(provider);
  }

  public static AppAlertDialogs newInstance(AlertDialogFactory alertDialogFactory) {
    return new AppAlertDialogs(alertDialogFactory);
  }
}
