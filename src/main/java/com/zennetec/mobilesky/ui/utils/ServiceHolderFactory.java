/*
 * Builds a ServiceHolder from a SnackbarAlertGrouper provider and an OfflineModeManager provider.
 * get() resolves both on each call and passes them to newInstance, so each call yields a new
 * holder. The static create and newInstance build the factory or the holder directly.
 */
package com.zennetec.mobilesky.ui.utils;

import app.resources2.OfflineModeManager;
import app.snackbar.SnackbarAlertGrouper;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceHolderFactory implements Factory<ServiceHolder> {
  private final Provider<SnackbarAlertGrouper> storageProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  public ServiceHolderFactory(Provider<SnackbarAlertGrouper> storageProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider) {
    this.storageProvider = storageProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
  }

  public static ServiceHolderFactory create(Provider<SnackbarAlertGrouper> storageProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider) {
    return new ServiceHolderFactory(storageProvider, offlineModeManagerProvider);
  }

  public static ServiceHolder newInstance(SnackbarAlertGrouper storage,
      OfflineModeManager offlineModeManager) {
    return new ServiceHolder(storage, offlineModeManager);
  }

  @Override
  public ServiceHolder get() {
    return newInstance(storageProvider.get(), offlineModeManagerProvider.get());
  }
}
