package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.ThemingManager;

import lw.e_2;
import lw.k;

/**
 * Factory for NewConversationButtonControl. Its only dependency is the ThemingManager.
 */
public final class NewConversationButtonControl_Factory implements e_2<NewConversationButtonControl> {
  private final k<ThemingManager> themingManagerProvider;

  public NewConversationButtonControl_Factory(
      k<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public NewConversationButtonControl get() {
    // The theming manager is looked up on each call, and each call builds a new button control.
    return newInstance(themingManagerProvider.get());
  }

  public static NewConversationButtonControl_Factory create(
      k<ThemingManager> themingManagerProvider) {
    return new NewConversationButtonControl_Factory(themingManagerProvider);
  }

  public static NewConversationButtonControl newInstance(ThemingManager themingManager) {
    return new NewConversationButtonControl(themingManager);
  }
}
