/*
 * Builds SystemErrorTransformer objects from a Resources provider: create stores the provider, get
 * resolves it, and newInstance constructs the transformer from that value.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemErrorTransformer_Factory implements Factory<SystemErrorTransformer> {
  private final Provider<Resources> resourcesProvider;

  public SystemErrorTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Resolves the provider on each call and returns a new transformer every time.
   */
  @Override
  public SystemErrorTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public static SystemErrorTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new SystemErrorTransformer_Factory(resourcesProvider);
  }

  public static SystemErrorTransformer newInstance(Resources resources) {
    return new SystemErrorTransformer(resources);
  }
}
