/*
 * Builds a PromotedTopicsButtonControl whose only dependency is a UIInteractionHandler, resolved
 * from its Provider at each get(), so every call yields a new control.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PromotedTopicsButtonControl_Factory implements Factory<PromotedTopicsButtonControl> {
  /**
   * Held as a Provider, so the handler is looked up on each get() rather than once when the
   * factory is created.
   */
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  @Override
  public PromotedTopicsButtonControl get() {
    return newInstance(uiInteractionHandlerProvider.get());
  }

  public PromotedTopicsButtonControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  public static PromotedTopicsButtonControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new PromotedTopicsButtonControl_Factory(uiInteractionHandlerProvider);
  }

  public static PromotedTopicsButtonControl newInstance(
      UIInteractionHandler uiInteractionHandler) {
    return new PromotedTopicsButtonControl(uiInteractionHandler);
  }
}
