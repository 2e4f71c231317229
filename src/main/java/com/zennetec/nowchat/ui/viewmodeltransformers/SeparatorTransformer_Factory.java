/*
 * Builds SeparatorTransformer objects from a Resources provider: create stores the provider, get
 * resolves it, and newInstance constructs the transformer from that value.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeparatorTransformer_Factory implements Factory<SeparatorTransformer> {
  private final Provider<Resources> resourcesProvider;

  public SeparatorTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Resolves the provider on every call and returns a new transformer each time.
   */
  @Override
  public SeparatorTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public static SeparatorTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new SeparatorTransformer_Factory(resourcesProvider);
  }

  public static SeparatorTransformer newInstance(Resources resources) {
    return new SeparatorTransformer(resources);
  }
}
