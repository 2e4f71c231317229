/*
 * Creates TopicPickerAllTopicsListAdapter objects for Dagger. get takes a ThemingManager from the
 * stored provider and hands it to newInstance, which calls the adapter's constructor. create
 * builds a factory around a given provider, so nothing is resolved until get is called.
 */
package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopicPickerAllTopicsListAdapter_Factory implements Factory<TopicPickerAllTopicsListAdapter> {
  private final Provider<ThemingManager> themingManagerProvider;

  public TopicPickerAllTopicsListAdapter_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public TopicPickerAllTopicsListAdapter get() {
    // Each call builds a new adapter, so any state one adapter holds is not seen by another
    // adapter built by this factory.
    return newInstance(themingManagerProvider.get());
  }

  public static TopicPickerAllTopicsListAdapter_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new TopicPickerAllTopicsListAdapter_Factory(themingManagerProvider);
  }

  public static TopicPickerAllTopicsListAdapter newInstance(ThemingManager themingManager) {
    return new TopicPickerAllTopicsListAdapter(themingManager);
  }
}
