/*
 * Builds fully injected EndConversationWarningDialogFragment instances. get() creates a bare
 * fragment through newInstance and then sets its fields. It reuses the static setters of
 * EndConversationWarningDialogFragment_MembersInjector, in the same order as that class's
 * injectMembers. Each get() returns a new fragment and calls each of the four providers once.
 * Adding an injected field means updating both this class and that injector.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

import dagger.internal.Factory;

public final class EndConversationWarningDialogFragment_Factory implements Factory<EndConversationWarningDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  @Override
  public EndConversationWarningDialogFragment get() {
    // The no-argument constructor leaves every injected field unset; the four calls below fill
    // them before the fragment is returned.
    EndConversationWarningDialogFragment instance = newInstance();
    // The base DaggerDialogFragment injector is set first, before the fragment's own fields.
    dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    EndConversationWarningDialogFragment_MembersInjector.injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    EndConversationWarningDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
    EndConversationWarningDialogFragment_MembersInjector.injectNowChat(instance, nowChatProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; get() resolves them afresh for every fragment it builds.
   */
  public EndConversationWarningDialogFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  public static EndConversationWarningDialogFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    return new EndConversationWarningDialogFragment_Factory(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
  }

  /**
   * Returns a fragment with no fields set; callers that use it directly must inject it themselves.
   */
  public static EndConversationWarningDialogFragment newInstance() {
    return new EndConversationWarningDialogFragment();
  }
}
