/*
 * Dagger factory for CaptureMediaAction.TakePhotoAction, combining a PermissionDelegate, a target
 * File and an IntentFactory. get resolves the three providers in that order on every call and
 * passes them to newInstance. Each action therefore receives whatever File the file provider
 * supplies at that call.
 */
package com.zennetec.mobilesky.utils;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.permissions.PermissionDelegate;

public final class FileCacheFactory implements Factory<CaptureMediaAction.TakePhotoAction> {
  private final Provider<PermissionDelegate> dataProvider;

  private final Provider<File> fileProvider;

  private final Provider<IntentFactory> intentProvider;

  public FileCacheFactory(Provider<PermissionDelegate> dataProvider,
      Provider<File> fileProvider, Provider<IntentFactory> intentProvider) {
    this.dataProvider = dataProvider;
    this.fileProvider = fileProvider;
    this.intentProvider = intentProvider;
  }

  @Override
  public CaptureMediaAction.TakePhotoAction get() {
    return newInstance(dataProvider.get(), fileProvider.get(), intentProvider.get());
  }

  public static FileCacheFactory create(Provider<PermissionDelegate> dataProvider,
      Provider<File> fileProvider, Provider<IntentFactory> intentProvider) {
    return new FileCacheFactory(dataProvider, fileProvider, intentProvider);
  }

  /**
   * Direct construction path for values that are already resolved; the File is handed over as
   * given, without checks.
   */
  public static CaptureMediaAction.TakePhotoAction newInstance(PermissionDelegate permissionsHelper,
      File mediaFile, IntentFactory intentFactory) {
    return new CaptureMediaAction.TakePhotoAction(permissionsHelper, mediaFile, intentFactory);
  }
}
