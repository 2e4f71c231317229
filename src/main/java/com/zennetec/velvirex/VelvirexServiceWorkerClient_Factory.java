/*
 * Dagger factory for VelvirexServiceWorkerClient, which takes a ServicePortalReAuthManager and the
 * InvalidAuthHandler interface nested in VelvirexWebViewClient. The providers are stored when the
 * factory is made and read only inside get, which hands their values to newInstance. newInstance
 * just calls the constructor, so every get returns a new client.
 */
package com.zennetec.velvirex;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for VelvirexServiceWorkerClient that supplies the re-auth manager and the invalid-auth
 * handler from their providers.
 */
public final class VelvirexServiceWorkerClient_Factory implements Factory<VelvirexServiceWorkerClient> {
  private final Provider<ServicePortalReAuthManager> servicePortalReAuthManagerProvider;

  /**
   * Same nested interface type that VelvirexWebViewClient takes in its constructor, so one binding
   * of that type can serve both clients.
   */
  private final Provider<VelvirexWebViewClient.InvalidAuthHandler> invalidAuthHandlerProvider;

  public VelvirexServiceWorkerClient_Factory(
      Provider<ServicePortalReAuthManager> servicePortalReAuthManagerProvider,
      Provider<VelvirexWebViewClient.InvalidAuthHandler> invalidAuthHandlerProvider) {
    this.servicePortalReAuthManagerProvider = servicePortalReAuthManagerProvider;
    this.invalidAuthHandlerProvider = invalidAuthHandlerProvider;
  }

  @Override
  public VelvirexServiceWorkerClient get() {
    // The manager provider is read first, then the handler provider.
    return newInstance(servicePortalReAuthManagerProvider.get(), invalidAuthHandlerProvider.get());
  }

  public static VelvirexServiceWorkerClient_Factory create(
      Provider<ServicePortalReAuthManager> servicePortalReAuthManagerProvider,
      Provider<VelvirexWebViewClient.InvalidAuthHandler> invalidAuthHandlerProvider) {
    return new VelvirexServiceWorkerClient_Factory(servicePortalReAuthManagerProvider, invalidAuthHandlerProvider);
  }

  public static VelvirexServiceWorkerClient newInstance(
      ServicePortalReAuthManager servicePortalReAuthManager,
      VelvirexWebViewClient.InvalidAuthHandler invalidAuthHandler) {
    return new VelvirexServiceWorkerClient(servicePortalReAuthManager, invalidAuthHandler);
  }
}
