package com.zennetec.nowchat.ui.controls.inline;

import androidx.lifecycle.ViewModelProvider;

import lw.e_2;
import lw.k;

/**
 * Factory for DynamicLoaderControl. Its only dependency is a ViewModelProvider.Factory supplied
 * through a provider.
 */
public final class DynamicLoaderControl_Factory implements e_2<DynamicLoaderControl> {
  private final k<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DynamicLoaderControl_Factory(
      k<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public DynamicLoaderControl get() {
    // The view model factory is resolved on every call rather than captured once.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static DynamicLoaderControl_Factory create(
      k<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DynamicLoaderControl_Factory(viewModelFactoryProvider);
  }

  public static DynamicLoaderControl newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new DynamicLoaderControl(viewModelFactory);
  }
}
