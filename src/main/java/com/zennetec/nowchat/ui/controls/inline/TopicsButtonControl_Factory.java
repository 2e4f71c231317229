/*
 * Builds TopicsButtonControl objects from three providers for an interaction handler, a theming
 * manager and a Boolean named nassEnabled. On each get call the first two are resolved to values,
 * while the Boolean provider is handed over unresolved, so the control reads that flag itself, at
 * whatever time and as often as it chooses.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopicsButtonControl_Factory implements Factory<TopicsButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<Boolean> nassEnabledProvider;

  public TopicsButtonControl_Factory(Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<Boolean> nassEnabledProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nassEnabledProvider = nassEnabledProvider;
  }

  /**
   * nassEnabledProvider is passed without calling get, unlike the other two, so the flag is not
   * fixed when the control is built.
   */
  @Override
  public TopicsButtonControl get() {
    return newInstance(uiInteractionHandlerProvider.get(), themingManagerProvider.get(), nassEnabledProvider);
  }

  public static TopicsButtonControl_Factory create(
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<Boolean> nassEnabledProvider) {
    return new TopicsButtonControl_Factory(uiInteractionHandlerProvider, themingManagerProvider, nassEnabledProvider);
  }

  /**
   * The third parameter is a javax.inject.Provider, and the dagger.internal.Provider held by the
   * factory is passed to it as is.
   */
  public static TopicsButtonControl newInstance(UIInteractionHandler uiInteractionHandler,
      ThemingManager themingManager, javax.inject.Provider<Boolean> nassEnabled) {
    return new TopicsButtonControl(uiInteractionHandler, themingManager, nassEnabled);
  }
}
