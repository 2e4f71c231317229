/*
 * Builds the OkHttpBayeuxClient for Dagger from a BayeuxClientProvider: get() resolves the
 * provider and hands it to NetModule.Companion.getBayeuxClient. Unlike the parameterless
 * factories, each create() makes a new factory that keeps its Provider.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.amb.BayeuxClientProvider;
import com.zennetec.nowchat.amb.OkHttpBayeuxClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetModule_Companion_GetBayeuxClientFactory implements Factory<OkHttpBayeuxClient> {
  /**
   * Resolved on every get() and never at construction, so the dependency is obtained only when a
   * client is requested.
   */
  private final Provider<BayeuxClientProvider> clientProvider;

  @Override
  public OkHttpBayeuxClient get() {
    return getBayeuxClient(clientProvider.get());
  }

  public NetModule_Companion_GetBayeuxClientFactory(
      Provider<BayeuxClientProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static NetModule_Companion_GetBayeuxClientFactory create(
      Provider<BayeuxClientProvider> clientProvider) {
    return new NetModule_Companion_GetBayeuxClientFactory(clientProvider);
  }

  public static OkHttpBayeuxClient getBayeuxClient(BayeuxClientProvider clientProvider) {
    return NetModule.Companion.getBayeuxClient(clientProvider);
  }
}
