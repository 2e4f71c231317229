/*
 * Dagger factory that turns a Context provider into VelvirexButtonIcons. create and the
 * constructor store the provider, get reads one Context from it, and newInstance only calls the
 * constructor, so the icons can be built with or without a provider.
 */
package com.zennetec.velvirex;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that builds VelvirexButtonIcons from a Context provider, asking the provider again on
 * each get() call.
 */
public final class VelvirexButtonIcons_Factory implements Factory<VelvirexButtonIcons> {
  private final Provider<Context> contextProvider;

  public VelvirexButtonIcons_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VelvirexButtonIcons get() {
    return newInstance(contextProvider.get());
  }

  public static VelvirexButtonIcons_Factory create(Provider<Context> contextProvider) {
    return new VelvirexButtonIcons_Factory(contextProvider);
  }

  public static VelvirexButtonIcons newInstance(Context context) {
    return new VelvirexButtonIcons(context);
  }
}
