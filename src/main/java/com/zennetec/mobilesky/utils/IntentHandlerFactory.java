/*
 * Dagger factory for BackupLibraryAction. It keeps an IntentFactory provider and an
 * AttachmentRetryManager provider, and on every get it resolves both, intent factory first, so
 * each call builds a new action.
 */
package com.zennetec.mobilesky.utils;

import app.attachments.failure.AttachmentRetryManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntentHandlerFactory implements Factory<BackupLibraryAction> {
  private final Provider<IntentFactory> intentFactory;

  private final Provider<AttachmentRetryManager> handlerProvider;

  public IntentHandlerFactory(Provider<IntentFactory> intentFactory,
      Provider<AttachmentRetryManager> handlerProvider) {
    this.intentFactory = intentFactory;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public BackupLibraryAction get() {
    return newInstance(intentFactory.get(), handlerProvider.get());
  }

  public static IntentHandlerFactory create(Provider<IntentFactory> intentFactory,
      Provider<AttachmentRetryManager> handlerProvider) {
    return new IntentHandlerFactory(intentFactory, handlerProvider);
  }

  /**
   * Constructs the action straight from resolved values, in the same argument order that get uses.
   */
  public static BackupLibraryAction newInstance(IntentFactory intentFactory,
      AttachmentRetryManager attachmentRetryManager) {
    return new BackupLibraryAction(intentFactory, attachmentRetryManager);
  }
}
