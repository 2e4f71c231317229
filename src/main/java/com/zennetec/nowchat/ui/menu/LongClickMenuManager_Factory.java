/*
 * Assembles a LongClickMenuManager from five collaborators: a clipboard conversation string
 * builder, a clipboard handler, the chat repository, a coroutine dispatcher and a feedback UI
 * handler. The providers are kept from construction. Each get() resolves all five and passes them
 * to newInstance, which forwards them by position to the manager's constructor. Nothing is cached,
 * so every get() builds a new manager.
 */
package com.zennetec.nowchat.ui.menu;

import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.ClipboardHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LongClickMenuManager_Factory implements Factory<LongClickMenuManager> {
  private final Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;

  private final Provider<ClipboardHandler> clipboardHandlerProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<FeedbackUIHandler> feedbackUiHandlerProvider;

  /**
   * Only stores the providers and calls none of them here. A dependency that cannot be built
   * therefore fails on get(), not when the factory is created.
   */
  public LongClickMenuManager_Factory(
      Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider,
      Provider<ClipboardHandler> clipboardHandlerProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackUIHandler> feedbackUiHandlerProvider) {
    this.clipboardConversationStringBuilderProvider = clipboardConversationStringBuilderProvider;
    this.clipboardHandlerProvider = clipboardHandlerProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.feedbackUiHandlerProvider = feedbackUiHandlerProvider;
  }

  @Override
  public LongClickMenuManager get() {
    // Providers are resolved left to right in constructor order. If any of them throws, the build
    // stops before the manager exists, and the values already resolved are discarded.
    return newInstance(clipboardConversationStringBuilderProvider.get(), clipboardHandlerProvider.get(), chatRepoProvider.get(), coroutineDispatcherProvider.get(), feedbackUiHandlerProvider.get());
  }

  public static LongClickMenuManager_Factory create(
      Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider,
      Provider<ClipboardHandler> clipboardHandlerProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackUIHandler> feedbackUiHandlerProvider) {
    return new LongClickMenuManager_Factory(clipboardConversationStringBuilderProvider, clipboardHandlerProvider, chatRepoProvider, coroutineDispatcherProvider, feedbackUiHandlerProvider);
  }

  /**
   * Argument order must match the LongClickMenuManager constructor, because each value is passed
   * by position.
   */
  public static LongClickMenuManager newInstance(
      ClipboardConversationStringBuilder clipboardConversationStringBuilder,
      ClipboardHandler clipboardHandler, ChatRepo chatRepo, CoroutineDispatcher coroutineDispatcher,
      FeedbackUIHandler feedbackUiHandler) {
    return new LongClickMenuManager(clipboardConversationStringBuilder, clipboardHandler, chatRepo, coroutineDispatcher, feedbackUiHandler);
  }
}
