/*
 * Builds SkipQuestionButtonControl objects from an interaction-handler provider and a
 * theming-manager provider. The constructor stores them, get resolves both on each call, and
 * newInstance passes the two values, in that order, to the control's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SkipQuestionButtonControl_Factory implements Factory<SkipQuestionButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public SkipQuestionButtonControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  /**
   * Each call resolves both providers again, so two controls share a handler or theming manager
   * only if those bindings are scoped.
   */
  @Override
  public SkipQuestionButtonControl get() {
    return newInstance(uiInteractionHandlerProvider.get(), themingManagerProvider.get());
  }

  /**
   * Returns a fresh factory each time; no factory instance is cached here.
   */
  public static SkipQuestionButtonControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new SkipQuestionButtonControl_Factory(uiInteractionHandlerProvider, themingManagerProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers holding them can build a control without any
   * provider.
   */
  public static SkipQuestionButtonControl newInstance(UIInteractionHandler uiInteractionHandler,
      ThemingManager themingManager) {
    return new SkipQuestionButtonControl(uiInteractionHandler, themingManager);
  }
}
