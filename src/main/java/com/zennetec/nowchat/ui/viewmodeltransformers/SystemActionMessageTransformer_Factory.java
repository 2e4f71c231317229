/*
 * Builds SystemActionMessageTransformer objects from a Resources provider: create stores the
 * provider, get resolves it, and newInstance constructs the transformer from a Resources value.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemActionMessageTransformer_Factory implements Factory<SystemActionMessageTransformer> {
  private final Provider<Resources> resourcesProvider;

  public SystemActionMessageTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Asks the provider again on every call, so each call returns a new transformer and nothing is
   * cached here.
   */
  @Override
  public SystemActionMessageTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public static SystemActionMessageTransformer_Factory create(
      Provider<Resources> resourcesProvider) {
    return new SystemActionMessageTransformer_Factory(resourcesProvider);
  }

  public static SystemActionMessageTransformer newInstance(Resources resources) {
    return new SystemActionMessageTransformer(resources);
  }
}
