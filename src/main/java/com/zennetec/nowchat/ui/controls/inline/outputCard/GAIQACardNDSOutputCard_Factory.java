/*
 * Builds GAIQACardNDSOutputCard for Dagger. create() wraps a ThemingManager provider in a new
 * factory. Each get() fetches a ThemingManager from that provider and passes it to newInstance,
 * which constructs a new card, so the factory keeps no card between calls.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GAIQACardNDSOutputCard_Factory implements Factory<GAIQACardNDSOutputCard> {
  private final Provider<ThemingManager> themingManagerProvider;

  public GAIQACardNDSOutputCard_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public GAIQACardNDSOutputCard get() {
    return newInstance(themingManagerProvider.get());
  }

  public static GAIQACardNDSOutputCard_Factory create(Provider<ThemingManager> themingManagerProvider) {
    return new GAIQACardNDSOutputCard_Factory(themingManagerProvider);
  }

  public static GAIQACardNDSOutputCard newInstance(ThemingManager themingManager) {
    return new GAIQACardNDSOutputCard(themingManager);
  }
}
