/*
 * Builds TextInputTransformer objects by pulling a Resources and a Moshi from their providers and
 * passing both to the constructor; create only wraps the two providers.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TextInputTransformer_Factory implements Factory<TextInputTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public TextInputTransformer_Factory(
      Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public TextInputTransformer get() {
    // Both providers are asked again on every call, so nothing is cached here and each call yields
    // a new transformer.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static TextInputTransformer_Factory create(
      Provider<Resources> resourcesProvider, Provider<Moshi> moshiProvider) {
    return new TextInputTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static TextInputTransformer newInstance(Resources resources, Moshi moshi) {
    return new TextInputTransformer(resources, moshi);
  }
}
