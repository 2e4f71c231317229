/*
 * Creates TopicPickerListAdapter objects for Dagger, passing a ThemingManager from the stored
 * provider into the constructor. create wraps a provider, and newInstance builds an adapter from a
 * manager the caller supplies.
 */
package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopicPickerListAdapter_Factory implements Factory<TopicPickerListAdapter> {
  private final Provider<ThemingManager> themingManagerProvider;

  public TopicPickerListAdapter_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public TopicPickerListAdapter get() {
    // Resolves the ThemingManager each time, so whether adapters share one manager depends on the
    // provider's scope.
    return newInstance(themingManagerProvider.get());
  }

  public static TopicPickerListAdapter_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new TopicPickerListAdapter_Factory(themingManagerProvider);
  }

  public static TopicPickerListAdapter newInstance(ThemingManager themingManager) {
    return new TopicPickerListAdapter(themingManager);
  }
}
