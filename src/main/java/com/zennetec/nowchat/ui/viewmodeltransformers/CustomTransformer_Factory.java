/*
 * Builds CustomTransformer objects from a Resources provider: create stores the provider, get
 * resolves it and constructs, and newInstance constructs from a Resources value directly.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomTransformer_Factory implements Factory<CustomTransformer> {
  private final Provider<Resources> resourcesProvider;

  public CustomTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Caches nothing: each call asks the provider again and returns a new transformer.
   */
  @Override
  public CustomTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public static CustomTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new CustomTransformer_Factory(resourcesProvider);
  }

  public static CustomTransformer newInstance(Resources resources) {
    return new CustomTransformer(resources);
  }
}
