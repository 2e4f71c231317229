package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import cv.a;

import pt.e;

/**
 * Factory for AllTopicsButtonControl, which needs an interaction handler and a theming manager.
 */
public final class AllTopicsButtonControl_Factory implements e<AllTopicsButtonControl> {
  private final a<UIInteractionHandler> uiInteractionHandlerProvider;

  private final a<ThemingManager> themingManagerProvider;

  @Override
  public AllTopicsButtonControl get() {
    // Both providers are resolved on each get() in constructor order, and a new control is built
    // each time.
    return newInstance(uiInteractionHandlerProvider.get(), themingManagerProvider.get());
  }

  public AllTopicsButtonControl_Factory(
      a<UIInteractionHandler> uiInteractionHandlerProvider,
      a<ThemingManager> themingManagerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  public static AllTopicsButtonControl_Factory create(
      a<UIInteractionHandler> uiInteractionHandlerProvider,
      a<ThemingManager> themingManagerProvider) {
    return new AllTopicsButtonControl_Factory(uiInteractionHandlerProvider, themingManagerProvider);
  }

  /**
   * Argument order must match the AllTopicsButtonControl constructor: handler first, then theming
   * manager.
   */
  public static AllTopicsButtonControl newInstance(UIInteractionHandler uiInteractionHandler,
      ThemingManager themingManager) {
    return new AllTopicsButtonControl(uiInteractionHandler, themingManager);
  }
}
