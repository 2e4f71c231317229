/*
 * Dagger factory that builds VelvirexHomeButtonGeneratorHelper from a Context and a Resources.
 * create and the constructor only store the two providers. get reads one value from each and hands
 * them to newInstance, which calls the helper's constructor. Nothing is cached, so each get makes
 * a new helper, and the providers decide whether the Context and Resources behind it are shared.
 */
package com.zennetec.velvirex;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for VelvirexHomeButtonGeneratorHelper; each get() asks the Context provider and then the
 * Resources provider, in that order.
 */
public final class VelvirexHomeButtonGeneratorHelper_Factory implements Factory<VelvirexHomeButtonGeneratorHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public VelvirexHomeButtonGeneratorHelper_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VelvirexHomeButtonGeneratorHelper get() {
    return newInstance(contextProvider.get(), resourcesProvider.get());
  }

  public static VelvirexHomeButtonGeneratorHelper_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new VelvirexHomeButtonGeneratorHelper_Factory(contextProvider, resourcesProvider);
  }

  public static VelvirexHomeButtonGeneratorHelper newInstance(Context context,
      Resources resources) {
    // Static, so code that already holds both values can build the helper without any provider.
    return new VelvirexHomeButtonGeneratorHelper(context, resources);
  }
}
