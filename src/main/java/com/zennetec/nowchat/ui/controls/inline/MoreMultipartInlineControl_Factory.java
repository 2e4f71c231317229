package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;

import lw.e_2;
import lw.k;

/**
 * Factory for MoreMultipartInlineControl. Its only dependency is the interaction handler.
 */
public final class MoreMultipartInlineControl_Factory implements e_2<MoreMultipartInlineControl> {
  private final k<UIInteractionHandler> uiInteractionHandlerProvider;

  public MoreMultipartInlineControl_Factory(
      k<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public MoreMultipartInlineControl get() {
    // Each call builds a new control, resolving the handler provider every time.
    return newInstance(uiInteractionHandlerProvider.get());
  }

  public static MoreMultipartInlineControl_Factory create(
      k<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new MoreMultipartInlineControl_Factory(uiInteractionHandlerProvider);
  }

  public static MoreMultipartInlineControl newInstance(
      UIInteractionHandler uiInteractionHandler) {
    return new MoreMultipartInlineControl(uiInteractionHandler);
  }
}
