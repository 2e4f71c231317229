/*
 * Makes MoreMultipartInlineControl objects for Dagger from a single UIInteractionHandler provider;
 * get() reads it and passes the handler to newInstance, which calls the constructor, while
 * create() wraps the provider in a factory.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoreMultipartInlineControl_Factory implements Factory<MoreMultipartInlineControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public MoreMultipartInlineControl_Factory(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public MoreMultipartInlineControl get() {
    // A new control per call; the handler is fetched afresh each time rather than held by the
    // factory.
    return newInstance(uiInteractionHandlerProvider.get());
  }

  public static MoreMultipartInlineControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new MoreMultipartInlineControl_Factory(uiInteractionHandlerProvider);
  }

  public static MoreMultipartInlineControl newInstance(
      UIInteractionHandler uiInteractionHandler) {
    return new MoreMultipartInlineControl(uiInteractionHandler);
  }
}
