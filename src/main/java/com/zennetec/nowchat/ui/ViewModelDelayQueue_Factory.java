/*
 * Builds ViewModelDelayQueue objects from ten dependencies: the chat repository, a
 * ViewModelTransformer, the session DAO, Moshi, two Boolean flags, a TypingIndicatorProvider, a
 * delay value, a FileUploadTransformer and an Android Context. get() resolves eight of them to
 * plain values right away. The two flag providers are passed through unread, so the queue can read
 * them later, each time it calls get() on them. Every call to get() builds a new queue.
 */
package com.zennetec.nowchat.ui;

import android.content.Context;

import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer;
import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Pair;

public final class ViewModelDelayQueue_Factory implements Factory<ViewModelDelayQueue> {
  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<ViewModelTransformer> viewModelTransformerProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * nassEnabledProvider and isLlmProvider share the type Provider<Boolean>, so swapping their
   * constructor positions would still compile while mixing up the two flags.
   */
  private final Provider<Boolean> nassEnabledProvider;

  private final Provider<Boolean> isLlmProvider;

  private final Provider<TypingIndicatorProvider> typingIndicatorProvider;

  /**
   * Carries a Long amount and its TimeUnit together as one kotlin Pair, resolved once per get().
   */
  private final Provider<Pair<Long, TimeUnit>> delayBetweenMessagesProvider;

  private final Provider<FileUploadTransformer> fileUploadTransformerProvider;

  private final Provider<Context> contextProvider;

  public ViewModelDelayQueue_Factory(Provider<ChatRepo> chatRepoProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<Moshi> moshiProvider,
      Provider<Boolean> nassEnabledProvider, Provider<Boolean> isLlmProvider,
      Provider<TypingIndicatorProvider> typingIndicatorProvider,
      Provider<Pair<Long, TimeUnit>> delayBetweenMessagesProvider,
      Provider<FileUploadTransformer> fileUploadTransformerProvider,
      Provider<Context> contextProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.moshiProvider = moshiProvider;
    this.nassEnabledProvider = nassEnabledProvider;
    this.isLlmProvider = isLlmProvider;
    this.typingIndicatorProvider = typingIndicatorProvider;
    this.delayBetweenMessagesProvider = delayBetweenMessagesProvider;
    this.fileUploadTransformerProvider = fileUploadTransformerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ViewModelDelayQueue get() {
    // Unlike the other dependencies, the two Boolean providers are handed over rather than called;
    // typingIndicatorProvider, despite its name, is resolved here to a TypingIndicatorProvider
    // instance.
    return newInstance(chatRepoProvider.get(), viewModelTransformerProvider.get(), sessionContextDaoProvider.get(), moshiProvider.get(), nassEnabledProvider, isLlmProvider, typingIndicatorProvider.get(), delayBetweenMessagesProvider.get(), fileUploadTransformerProvider.get(), contextProvider.get());
  }

  public static ViewModelDelayQueue_Factory create(Provider<ChatRepo> chatRepoProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<Moshi> moshiProvider,
      Provider<Boolean> nassEnabledProvider, Provider<Boolean> isLlmProvider,
      Provider<TypingIndicatorProvider> typingIndicatorProvider,
      Provider<Pair<Long, TimeUnit>> delayBetweenMessagesProvider,
      Provider<FileUploadTransformer> fileUploadTransformerProvider,
      Provider<Context> contextProvider) {
    return new ViewModelDelayQueue_Factory(chatRepoProvider, viewModelTransformerProvider, sessionContextDaoProvider, moshiProvider, nassEnabledProvider, isLlmProvider, typingIndicatorProvider, delayBetweenMessagesProvider, fileUploadTransformerProvider, contextProvider);
  }

  /**
   * The two flags arrive as javax.inject.Provider parameters, so a direct caller must pass
   * providers rather than fixed Boolean values.
   */
  public static ViewModelDelayQueue newInstance(ChatRepo repo,
      ViewModelTransformer viewModelTransformer, SessionContextDao sessionContextDao, Moshi moshi,
      javax.inject.Provider<Boolean> nassEnabledProvider, javax.inject.Provider<Boolean> isLlmProvider,
      TypingIndicatorProvider typingIndicatorProvider,
      Pair<Long, TimeUnit> delayBetweenMessages,
      FileUploadTransformer fileUploadTransformer, Context context) {
    return new ViewModelDelayQueue(repo, viewModelTransformer, sessionContextDao, moshi, nassEnabledProvider, isLlmProvider, typingIndicatorProvider, delayBetweenMessages, fileUploadTransformer, context);
  }
}
