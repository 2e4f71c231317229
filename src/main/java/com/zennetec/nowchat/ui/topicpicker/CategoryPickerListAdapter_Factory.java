/*
 * Creates CategoryPickerListAdapter objects for Dagger, passing a ThemingManager from the stored
 * provider into the adapter's constructor. create builds the factory around a provider, and
 * newInstance builds an adapter from a ThemingManager the caller already has.
 */
package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoryPickerListAdapter_Factory implements Factory<CategoryPickerListAdapter> {
  private final Provider<ThemingManager> themingManagerProvider;

  public CategoryPickerListAdapter_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public CategoryPickerListAdapter get() {
    // Asks the provider for a ThemingManager on every call; how often that manager is shared
    // depends on the provider's scope.
    return newInstance(themingManagerProvider.get());
  }

  public static CategoryPickerListAdapter_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new CategoryPickerListAdapter_Factory(themingManagerProvider);
  }

  public static CategoryPickerListAdapter newInstance(ThemingManager themingManager) {
    return new CategoryPickerListAdapter(themingManager);
  }
}
