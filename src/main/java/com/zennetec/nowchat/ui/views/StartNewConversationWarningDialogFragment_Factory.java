/*
 * Produces StartNewConversationWarningDialogFragment instances with all injected fields set before
 * they are returned. get() builds the fragment with its no-argument constructor, then assigns the
 * Android injector declared on DaggerAppCompatDialogFragment, followed by the UI interaction
 * handler, theming manager and NowChat. Each value comes from its provider and is written by a
 * static setter of StartNewConversationWarningDialogFragment_MembersInjector. create only stores
 * the four providers, so nothing is fetched until get() runs.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartNewConversationWarningDialogFragment_Factory implements Factory<StartNewConversationWarningDialogFragment> {
  /**
   * Feeds the superclass's injector field, which is set through
   * DaggerAppCompatDialogFragment_MembersInjector instead of this fragment's own injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  public StartNewConversationWarningDialogFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<NowChat> nowChatProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public StartNewConversationWarningDialogFragment get() {
    StartNewConversationWarningDialogFragment instance = newInstance();
    // The superclass field is filled before the fragment's own three, and each provider is queried
    // once per get() call.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    StartNewConversationWarningDialogFragment_MembersInjector.injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    StartNewConversationWarningDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
    StartNewConversationWarningDialogFragment_MembersInjector.injectNowChat(instance, nowChatProvider.get());
    return instance;
  }

  public static StartNewConversationWarningDialogFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<NowChat> nowChatProvider) {
    return new StartNewConversationWarningDialogFragment_Factory(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
  }

  /**
   * Returns the fragment with no fields injected; get() is the path that also sets them.
   */
  public static StartNewConversationWarningDialogFragment newInstance() {
    return new StartNewConversationWarningDialogFragment();
  }
}
