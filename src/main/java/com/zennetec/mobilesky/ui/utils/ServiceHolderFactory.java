package com.zennetec.mobilesky.ui.utils;

import app.resources2.OfflineModeManager;
import app.snackbar.SnackbarAlertGrouper;
import lw.e_2;
import lw.k;

/**
 * Provider-based factory for ServiceHolder, resolving both providers on each get().
 */
public final class ServiceHolderFactory implements e_2<ServiceHolder> {
  private final k<SnackbarAlertGrouper> storageProvider;

  private final k<OfflineModeManager> offlineModeManagerProvider;

  public ServiceHolderFactory(k<SnackbarAlertGrouper> storageProvider,
      k<OfflineModeManager> offlineModeManagerProvider) {
    this.storageProvider = storageProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
  }

  public static ServiceHolderFactory create(k<SnackbarAlertGrouper> storageProvider,
      k<OfflineModeManager> offlineModeManagerProvider) {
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
