/*
 * Builds ImageOutputTransformer objects from a Resources provider: create wraps the provider, get
 * resolves it and calls newInstance, which constructs the transformer from a Resources value.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageOutputTransformer_Factory implements Factory<ImageOutputTransformer> {
  private final Provider<Resources> resourcesProvider;

  public ImageOutputTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Returns a new transformer on each call, never a cached one.
   */
  @Override
  public ImageOutputTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public static ImageOutputTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new ImageOutputTransformer_Factory(resourcesProvider);
  }

  public static ImageOutputTransformer newInstance(Resources resources) {
    return new ImageOutputTransformer(resources);
  }
}
