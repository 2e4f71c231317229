/*
 * Builds an AllTopicsButtonControl from a UIInteractionHandler and a ThemingManager. get()
 * resolves both from their Providers, handler first and then theming manager, and passes them to
 * newInstance in that same order. Each get() yields a new control. create() and the constructor
 * take the Providers in the same order; the two types differ, so swapping them at a call site
 * fails to compile rather than mixing them up silently.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AllTopicsButtonControl_Factory implements Factory<AllTopicsButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  @Override
  public AllTopicsButtonControl get() {
    return newInstance(uiInteractionHandlerProvider.get(), themingManagerProvider.get());
  }

  public AllTopicsButtonControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  public static AllTopicsButtonControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new AllTopicsButtonControl_Factory(uiInteractionHandlerProvider, themingManagerProvider);
  }

  public static AllTopicsButtonControl newInstance(UIInteractionHandler uiInteractionHandler,
      ThemingManager themingManager) {
    return new AllTopicsButtonControl(uiInteractionHandler, themingManager);
  }
}
