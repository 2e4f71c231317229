/*
 * Builds ChatClosePromptDialogFragment instances and fills their injected fields, so a fragment
 * returned by get() needs no separate members-injection pass. The fragment is made with its
 * no-argument constructor. Then the Android injector inherited from DaggerAppCompatDialogFragment
 * is set, followed by the UI interaction handler, theming manager and NowChat, using the static
 * setters of ChatClosePromptDialogFragment_MembersInjector.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatClosePromptDialogFragment_Factory implements Factory<ChatClosePromptDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  public ChatClosePromptDialogFragment_Factory(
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
  public ChatClosePromptDialogFragment get() {
    // Fields can only be assigned after construction, because the fragment's constructor takes no
    // dependencies.
    ChatClosePromptDialogFragment instance = newInstance();
    // Sets the superclass's injector first, the same order
    // ChatClosePromptDialogFragment_MembersInjector.injectMembers uses.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ChatClosePromptDialogFragment_MembersInjector.injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    ChatClosePromptDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
    ChatClosePromptDialogFragment_MembersInjector.injectNowChat(instance, nowChatProvider.get());
    return instance;
  }

  public static ChatClosePromptDialogFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<NowChat> nowChatProvider) {
    return new ChatClosePromptDialogFragment_Factory(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
  }

  /**
   * Returns a bare fragment with none of its injected fields set; a caller using this directly
   * must inject the members itself before relying on them.
   */
  public static ChatClosePromptDialogFragment newInstance() {
    return new ChatClosePromptDialogFragment();
  }
}
