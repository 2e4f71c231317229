/*
 * Builds TopicAdapter objects, each constructed around the ThemingManager that the stored provider
 * returns when get() runs.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopicAdapter_Factory implements Factory<TopicAdapter> {
  private final Provider<ThemingManager> themingManagerProvider;

  public TopicAdapter_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public TopicAdapter get() {
    // The ThemingManager is fetched on every call, so adapters share one only if that provider is
    // scoped.
    return newInstance(themingManagerProvider.get());
  }

  public static TopicAdapter_Factory create(Provider<ThemingManager> themingManagerProvider) {
    return new TopicAdapter_Factory(themingManagerProvider);
  }

  public static TopicAdapter newInstance(ThemingManager themingManager) {
    return new TopicAdapter(themingManager);
  }
}
