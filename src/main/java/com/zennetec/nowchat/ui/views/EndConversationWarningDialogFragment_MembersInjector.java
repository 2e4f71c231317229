/*
 * Fills the injected fields of an EndConversationWarningDialogFragment that already exists, for
 * example one the system recreated. injectMembers first passes the dispatching Android injector to
 * the DaggerDialogFragment base class. It then sets the UI interaction handler, theming manager
 * and NowChat instance. The static setters are also called by
 * EndConversationWarningDialogFragment_Factory, which builds new fragments. Both paths inject the
 * same fields in the same order, so changing the fields here means updating that factory as well.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import dagger.MembersInjector;

public final class EndConversationWarningDialogFragment_MembersInjector implements MembersInjector<EndConversationWarningDialogFragment> {
  /**
   * Supplies the base class's DispatchingAndroidInjector; it is resolved once per injectMembers
   * call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  @Override
  public void injectMembers(EndConversationWarningDialogFragment instance) {
    // Each provider's get() runs on every call, so injecting again replaces all four fields with
    // newly provided values.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectNowChat(instance, nowChatProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public EndConversationWarningDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  /**
   * Static equivalent of the constructor; it takes the same providers in the same order.
   */
  public static MembersInjector<EndConversationWarningDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    return new EndConversationWarningDialogFragment_MembersInjector(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
  }

  /**
   * Writes the field directly without checking the value, so a null from a provider is stored as
   * is.
   */
  public static void injectNowChat(EndConversationWarningDialogFragment instance, NowChat nowChat) {
    instance.nowChat = nowChat;
  }

  public static void injectThemingManager(EndConversationWarningDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectUiInteractionHandler(EndConversationWarningDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }
}
