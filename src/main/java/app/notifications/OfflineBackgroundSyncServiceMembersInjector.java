/*
 * Injects a snackbar controller and an offline cache manager into an OfflineBackgroundSyncService.
 * The controller is written straight into a field, while the cache manager goes through the
 * service's setOfflineRepository method.
 */
package app.notifications;

import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController;
import com.zennetec.sdk.offline.OfflineCacheManager;

public final class OfflineBackgroundSyncServiceMembersInjector implements dagger.MembersInjector<OfflineBackgroundSyncService> {
  private final javax.inject.Provider<OfflineSnackbarController> offlineSnackbarBuilderProvider;
  private final javax.inject.Provider<OfflineCacheManager> syncHandlerProvider;

  public OfflineBackgroundSyncServiceMembersInjector(javax.inject.Provider<OfflineSnackbarController> offlineSnackbarBuilderProvider, javax.inject.Provider<OfflineCacheManager> syncHandlerProvider) {
    this.offlineSnackbarBuilderProvider = offlineSnackbarBuilderProvider;
    this.syncHandlerProvider = syncHandlerProvider;
  }

  @Override
  public void injectMembers(OfflineBackgroundSyncService instance) {
    // Both providers are queried on every call: the snackbar controller first, then the cache
    // manager.
    injectOfflineSnackbarBuilder(instance, offlineSnackbarBuilderProvider.get());
    injectSyncHandler(instance, syncHandlerProvider.get());
  }

  public static void injectOfflineSnackbarBuilder(OfflineBackgroundSyncService instance,
      OfflineSnackbarController offlineSnackbarBuilder) {
    instance.offlineSnackbarBuilder = offlineSnackbarBuilder;
  }

  public static void injectSyncHandler(OfflineBackgroundSyncService instance,
      OfflineCacheManager offlineCacheManager) {
    // Goes through the setter rather than a field write, so whatever setOfflineRepository does
    // runs as part of injection.
    instance.setOfflineRepository(offlineCacheManager);
  }
}
