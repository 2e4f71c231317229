/*
 * Creates DynamicLoaderTransformer objects from providers of Resources and Moshi, held in final
 * fields set once by the constructor or create. get resolves both and delegates to newInstance,
 * the single place here that calls the transformer constructor.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DynamicLoaderTransformer_Factory implements Factory<DynamicLoaderTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public DynamicLoaderTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Builds a fresh transformer on every call, resolving arguments in constructor order: resources,
   * then moshi.
   */
  @Override
  public DynamicLoaderTransformer get() {
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static DynamicLoaderTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    return new DynamicLoaderTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static DynamicLoaderTransformer newInstance(Resources resources, Moshi moshi) {
    return new DynamicLoaderTransformer(resources, moshi);
  }
}
