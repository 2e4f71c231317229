/*
 * Produces DynamicLoaderControl objects for Dagger from a single provider of a
 * ViewModelProvider.Factory. get() resolves that provider and hands the view model factory to
 * newInstance, which calls the constructor; create() wraps the provider in a new factory.
 */
package com.zennetec.nowchat.ui.controls.inline;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DynamicLoaderControl_Factory implements Factory<DynamicLoaderControl> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DynamicLoaderControl_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public DynamicLoaderControl get() {
    // Resolved on every call, so each control gets whichever view model factory the binding yields
    // then.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static DynamicLoaderControl_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DynamicLoaderControl_Factory(viewModelFactoryProvider);
  }

  public static DynamicLoaderControl newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new DynamicLoaderControl(viewModelFactory);
  }
}
