/*
 * Supplies StreamingResponseTransformer objects built from a StreamingMessageRepo, a
 * SessionContextDao and a provider of the nassEnabled Boolean. The repo and the DAO are resolved
 * on each get, while the flag provider is handed over as is, leaving the transformer to read the
 * flag whenever it needs it.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.StreamingMessageRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamingResponseTransformer_Factory implements Factory<StreamingResponseTransformer> {
  private final Provider<StreamingMessageRepo> streamingMessageRepoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<Boolean> nassEnabledProvider;

  public StreamingResponseTransformer_Factory(
      Provider<StreamingMessageRepo> streamingMessageRepoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<Boolean> nassEnabledProvider) {
    this.streamingMessageRepoProvider = streamingMessageRepoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.nassEnabledProvider = nassEnabledProvider;
  }

  /**
   * Creates a new transformer per call; every transformer this factory builds receives the same
   * flag provider object.
   */
  @Override
  public StreamingResponseTransformer get() {
    return newInstance(streamingMessageRepoProvider.get(), sessionContextDaoProvider.get(), nassEnabledProvider);
  }

  public static StreamingResponseTransformer_Factory create(
      Provider<StreamingMessageRepo> streamingMessageRepoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<Boolean> nassEnabledProvider) {
    return new StreamingResponseTransformer_Factory(streamingMessageRepoProvider, sessionContextDaoProvider, nassEnabledProvider);
  }

  /**
   * Takes the flag as a javax.inject.Provider; get passes its dagger.internal.Provider field as
   * that type.
   */
  public static StreamingResponseTransformer newInstance(StreamingMessageRepo streamingMessageRepo,
      SessionContextDao sessionContextDao, javax.inject.Provider<Boolean> nassEnabled) {
    return new StreamingResponseTransformer(streamingMessageRepo, sessionContextDao, nassEnabled);
  }
}
