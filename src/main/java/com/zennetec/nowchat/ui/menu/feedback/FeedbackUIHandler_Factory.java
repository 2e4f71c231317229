/*
 * Creates FeedbackUIHandler objects from a coroutine dispatcher, a FeedbackService, the chat
 * repository, a guest session id source, Android Resources and the NowChat object. Five of the
 * providers are resolved on each get(). The guest session id provider is handed over unresolved,
 * so the handler holds the provider itself and reads the id whenever it asks, not once at build
 * time.
 */
package com.zennetec.nowchat.ui.menu.feedback;

import android.content.res.Resources;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.ChatRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;


import kotlinx.coroutines.CoroutineDispatcher;

public final class FeedbackUIHandler_Factory implements Factory<FeedbackUIHandler> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<FeedbackService> feedbackServiceProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  /**
   * Kept as a provider of String; this factory never reads the string itself.
   */
  private final Provider<String> guestSessionIdProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NowChat> nowChatProvider;

  public FeedbackUIHandler_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackService> feedbackServiceProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<String> guestSessionIdProvider, Provider<Resources> resourcesProvider,
      Provider<NowChat> nowChatProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.feedbackServiceProvider = feedbackServiceProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.guestSessionIdProvider = guestSessionIdProvider;
    this.resourcesProvider = resourcesProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public FeedbackUIHandler get() {
    // guestSessionIdProvider is passed without calling get(). It is accepted where newInstance
    // expects a javax.inject.Provider because it is assignable to that type.
    return newInstance(coroutineDispatcherProvider.get(), feedbackServiceProvider.get(), chatRepoProvider.get(), guestSessionIdProvider, resourcesProvider.get(), nowChatProvider.get());
  }

  public static FeedbackUIHandler_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackService> feedbackServiceProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<String> guestSessionIdProvider, Provider<Resources> resourcesProvider,
      Provider<NowChat> nowChatProvider) {
    return new FeedbackUIHandler_Factory(coroutineDispatcherProvider, feedbackServiceProvider, chatRepoProvider, guestSessionIdProvider, resourcesProvider, nowChatProvider);
  }

  /**
   * Callers using this path also supply the session id as a javax.inject.Provider, so the handler
   * can read the id later, each time it needs it.
   */
  public static FeedbackUIHandler newInstance(CoroutineDispatcher coroutineDispatcher,
      FeedbackService feedbackService, ChatRepo chatRepo, javax.inject.Provider<String> guestSessionId,
      Resources resources, NowChat nowChat) {
    return new FeedbackUIHandler(coroutineDispatcher, feedbackService, chatRepo, guestSessionId, resources, nowChat);
  }
}
