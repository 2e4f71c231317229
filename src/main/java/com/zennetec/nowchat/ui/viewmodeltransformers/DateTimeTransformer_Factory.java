/*
 * Supplies DateTimeTransformer instances built from Resources and Moshi. create keeps both
 * providers in final fields; get pulls one value from each and hands them to newInstance, which
 * can also be called on its own when both values exist.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DateTimeTransformer_Factory implements Factory<DateTimeTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public DateTimeTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Resolves both providers again on each call, so whether the Resources and Moshi objects are
   * shared depends on the providers' own scoping.
   */
  @Override
  public DateTimeTransformer get() {
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static DateTimeTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    return new DateTimeTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static DateTimeTransformer newInstance(Resources resources, Moshi moshi) {
    return new DateTimeTransformer(resources, moshi);
  }
}
