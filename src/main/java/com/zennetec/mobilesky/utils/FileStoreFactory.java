/*
 * Dagger factory for CaptureMediaAction.RecordVideoAction, built from a PermissionDelegate, an
 * output File and an IntentFactory. Each get resolves all three providers in that order and hands
 * them to newInstance, so every call yields a new action bound to the File the provider returns at
 * that moment.
 */
package com.zennetec.mobilesky.utils;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.permissions.PermissionDelegate;

public final class FileStoreFactory implements Factory<CaptureMediaAction.RecordVideoAction> {
  private final Provider<PermissionDelegate> dataProvider;

  private final Provider<File> fileProvider;

  private final Provider<IntentFactory> intentProvider;

  public FileStoreFactory(Provider<PermissionDelegate> dataProvider,
      Provider<File> fileProvider, Provider<IntentFactory> intentProvider) {
    this.dataProvider = dataProvider;
    this.fileProvider = fileProvider;
    this.intentProvider = intentProvider;
  }

  @Override
  public CaptureMediaAction.RecordVideoAction get() {
    return newInstance(dataProvider.get(), fileProvider.get(), intentProvider.get());
  }

  public static FileStoreFactory create(Provider<PermissionDelegate> dataProvider,
      Provider<File> fileProvider, Provider<IntentFactory> intentProvider) {
    return new FileStoreFactory(dataProvider, fileProvider, intentProvider);
  }

  /**
   * Constructs the action straight from resolved values in the order that get uses; the File is
   * passed on unchecked.
   */
  public static CaptureMediaAction.RecordVideoAction newInstance(PermissionDelegate permissionsHelper,
      File mediaFile, IntentFactory intentFactory) {
    return new CaptureMediaAction.RecordVideoAction(permissionsHelper, mediaFile, intentFactory);
  }
}
