/*
 * Builds LinkTransformer objects from a Resources provider: create stores the provider, get
 * resolves it, and newInstance constructs the transformer from that value.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkTransformer_Factory implements Factory<LinkTransformer> {
  private final Provider<Resources> resourcesProvider;

  public LinkTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Asks the provider again on every call and returns a new transformer each time.
   */
  @Override
  public LinkTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public static LinkTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new LinkTransformer_Factory(resourcesProvider);
  }

  public static LinkTransformer newInstance(Resources resources) {
    return new LinkTransformer(resources);
  }
}
