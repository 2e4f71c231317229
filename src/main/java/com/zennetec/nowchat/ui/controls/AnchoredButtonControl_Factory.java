/*
 * Builds an AnchoredButtonControl that depends only on a ThemingManager, resolving the manager
 * from its Provider on each get() and constructing a new control every time.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.network.ThemingManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnchoredButtonControl_Factory implements Factory<AnchoredButtonControl> {
  private final Provider<ThemingManager> themingManagerProvider;

  @Override
  public AnchoredButtonControl get() {
    return newInstance(themingManagerProvider.get());
  }

  public AnchoredButtonControl_Factory(Provider<ThemingManager> themingManagerProvider) {
    // The Provider is kept instead of its value, so creating this factory does not create a
    // ThemingManager.
    this.themingManagerProvider = themingManagerProvider;
  }

  public static AnchoredButtonControl_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new AnchoredButtonControl_Factory(themingManagerProvider);
  }

  public static AnchoredButtonControl newInstance(ThemingManager themingManager) {
    return new AnchoredButtonControl(themingManager);
  }
}
