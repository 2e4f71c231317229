/*
 * Builds TableOutputTransformer objects from a Resources provider: create stores the provider, get
 * resolves it, and newInstance constructs the transformer from that value.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TableOutputTransformer_Factory implements Factory<TableOutputTransformer> {
  private final Provider<Resources> resourcesProvider;

  public TableOutputTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Resolves the provider on each call and returns a new transformer every time.
   */
  @Override
  public TableOutputTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public static TableOutputTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new TableOutputTransformer_Factory(resourcesProvider);
  }

  public static TableOutputTransformer newInstance(Resources resources) {
    return new TableOutputTransformer(resources);
  }
}
