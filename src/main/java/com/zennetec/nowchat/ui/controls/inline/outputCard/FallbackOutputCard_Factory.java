/*
 * Builds FallbackOutputCard for Dagger. create() wraps the given Resources provider in a new
 * factory, and each get() asks that provider for Resources and constructs a new card around them,
 * so every call yields a separate instance.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FallbackOutputCard_Factory implements Factory<FallbackOutputCard> {
  private final Provider<Resources> resourcesProvider;

  public FallbackOutputCard_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public FallbackOutputCard get() {
    return newInstance(resourcesProvider.get());
  }

  public static FallbackOutputCard_Factory create(Provider<Resources> resourcesProvider) {
    return new FallbackOutputCard_Factory(resourcesProvider);
  }

  public static FallbackOutputCard newInstance(Resources resources) {
    return new FallbackOutputCard(resources);
  }
}
