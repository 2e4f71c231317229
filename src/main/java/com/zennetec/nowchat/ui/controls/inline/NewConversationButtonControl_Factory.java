/*
 * Builds NewConversationButtonControl objects for Dagger from one ThemingManager provider; get()
 * reads it and passes the manager to newInstance, which calls the constructor, and create() wraps
 * the provider in a factory.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewConversationButtonControl_Factory implements Factory<NewConversationButtonControl> {
  private final Provider<ThemingManager> themingManagerProvider;

  public NewConversationButtonControl_Factory(
      Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public NewConversationButtonControl get() {
    // Resolved per call, so each button control is made with whatever theming manager the binding
    // supplies then.
    return newInstance(themingManagerProvider.get());
  }

  public static NewConversationButtonControl_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new NewConversationButtonControl_Factory(themingManagerProvider);
  }

  public static NewConversationButtonControl newInstance(ThemingManager themingManager) {
    return new NewConversationButtonControl(themingManager);
  }
}
