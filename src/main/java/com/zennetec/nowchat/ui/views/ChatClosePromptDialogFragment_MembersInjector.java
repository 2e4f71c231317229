/*
 * Fills the injected fields of a ChatClosePromptDialogFragment that already exists, rather than
 * constructing one. injectMembers fetches one value from each of the four providers and assigns
 * them in a fixed order: the inherited Android injector, then the UI interaction handler, the
 * theming manager and NowChat. The static inject methods each write a single field and are also
 * called by ChatClosePromptDialogFragment_Factory after it builds a fragment.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.internal.Provider;

public final class ChatClosePromptDialogFragment_MembersInjector implements MembersInjector<ChatClosePromptDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  public ChatClosePromptDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<NowChat> nowChatProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<ChatClosePromptDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<NowChat> nowChatProvider) {
    return new ChatClosePromptDialogFragment_MembersInjector(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
  }

  @Override
  public void injectMembers(ChatClosePromptDialogFragment instance) {
    // The superclass field goes through DaggerAppCompatDialogFragment's own injector, since this
    // class only has setters for the three fields declared on the fragment.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectNowChat(instance, nowChatProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible from this package; being static, it can be
   * reused by ChatClosePromptDialogFragment_Factory without an injector instance.
   */
  public static void injectUiInteractionHandler(
      ChatClosePromptDialogFragment instance, UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectThemingManager(
      ChatClosePromptDialogFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectNowChat(ChatClosePromptDialogFragment instance, NowChat nowChat) {
    instance.nowChat = nowChat;
  }
}
