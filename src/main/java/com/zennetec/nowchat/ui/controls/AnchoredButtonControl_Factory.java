package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.network.ThemingManager;

import cv.a;

import pt.e;

/**
 * Factory for AnchoredButtonControl built on ThemingManager.
 */
public final class AnchoredButtonControl_Factory implements e<AnchoredButtonControl> {
  private final a<ThemingManager> themingManagerProvider;

  @Override
  public AnchoredButtonControl get() {
    // ThemingManager is resolved on each get(), and each call makes a new control.
    return newInstance(themingManagerProvider.get());
  }

  public AnchoredButtonControl_Factory(a<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  public static AnchoredButtonControl_Factory create(
      a<ThemingManager> themingManagerProvider) {
    return new AnchoredButtonControl_Factory(themingManagerProvider);
  }

  public static AnchoredButtonControl newInstance(ThemingManager themingManager) {
    return new AnchoredButtonControl(themingManager);
  }
}
