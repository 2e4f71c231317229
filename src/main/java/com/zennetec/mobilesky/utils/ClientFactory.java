/*
 * Dagger factory that builds an AttachmentOpener from a DeviceCapabilities, a CollectionPolicy and
 * an IntentFactory. The three providers are stored at construction and resolved only when get is
 * called, in constructor order. Each get therefore yields a new AttachmentOpener built from
 * whatever the providers return at that moment.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.DeviceCapabilities;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.support.CollectionPolicy;

public final class ClientFactory implements Factory<AttachmentOpener> {
  private final Provider<DeviceCapabilities> clientProvider;

  private final Provider<CollectionPolicy> settingsProvider;

  private final Provider<IntentFactory> intentProvider;

  public ClientFactory(Provider<DeviceCapabilities> clientProvider,
      Provider<CollectionPolicy> settingsProvider, Provider<IntentFactory> intentProvider) {
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.intentProvider = intentProvider;
  }

  @Override
  public AttachmentOpener get() {
    return newInstance(clientProvider.get(), settingsProvider.get(), intentProvider.get());
  }

  public static ClientFactory create(Provider<DeviceCapabilities> clientProvider,
      Provider<CollectionPolicy> settingsProvider, Provider<IntentFactory> intentProvider) {
    return new ClientFactory(clientProvider, settingsProvider, intentProvider);
  }

  /**
   * Builds the opener directly from values that are already resolved, for callers that hold the
   * dependencies and need no providers.
   */
  public static AttachmentOpener newInstance(DeviceCapabilities deviceCapabilities,
      CollectionPolicy collectionPolicy, IntentFactory intentFactory) {
    return new AttachmentOpener(deviceCapabilities, collectionPolicy, intentFactory);
  }
}
