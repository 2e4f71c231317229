/*
 * Builds GeolocationCustomControl objects for Dagger from five providers: the chat activity,
 * session context DAO, interaction handler, NowChat object and theming manager. get() reads each
 * and passes the values to newInstance, which calls the constructor; create() wraps the providers
 * in a factory.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeolocationCustomControl_Factory implements Factory<GeolocationCustomControl> {
  /**
   * Holds a provider of the activity, not the activity itself, so the control receives whichever
   * ChatActivity the binding yields at the moment get() runs.
   */
  private final Provider<ChatActivity> activityProvider;

  private final Provider<SessionContextDao> sessionContextProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public GeolocationCustomControl_Factory(Provider<ChatActivity> activityProvider,
      Provider<SessionContextDao> sessionContextProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<NowChat> nowChatProvider, Provider<ThemingManager> themingManagerProvider) {
    this.activityProvider = activityProvider;
    this.sessionContextProvider = sessionContextProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.nowChatProvider = nowChatProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public GeolocationCustomControl get() {
    // Each call reads all five providers left to right and constructs a new control; the factory
    // keeps no control or activity between calls.
    return newInstance(activityProvider.get(), sessionContextProvider.get(), uiInteractionHandlerProvider.get(), nowChatProvider.get(), themingManagerProvider.get());
  }

  public static GeolocationCustomControl_Factory create(
      Provider<ChatActivity> activityProvider,
      Provider<SessionContextDao> sessionContextProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<NowChat> nowChatProvider, Provider<ThemingManager> themingManagerProvider) {
    return new GeolocationCustomControl_Factory(activityProvider, sessionContextProvider, uiInteractionHandlerProvider, nowChatProvider, themingManagerProvider);
  }

  /**
   * Also callable directly when a caller already has the five values, skipping the providers.
   */
  public static GeolocationCustomControl newInstance(ChatActivity activity,
      SessionContextDao sessionContextDao, UIInteractionHandler uiInteractionHandler,
      NowChat nowChat, ThemingManager themingManager) {
    return new GeolocationCustomControl(activity, sessionContextDao, uiInteractionHandler, nowChat, themingManager);
  }
}
