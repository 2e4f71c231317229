/*
 * Builds StreamingMessageHandler objects for Dagger from providers for the streaming-message
 * repository and the conversation-item DAO. The get method resolves both providers when called and
 * passes the results to newInstance, which is a bare constructor call. The static create method
 * wraps the two providers in a new factory for the injection graph.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.StreamingMessageRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamingMessageHandler_Factory implements Factory<StreamingMessageHandler> {
  private final Provider<StreamingMessageRepo> streamingMessageRepoProvider;

  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  public StreamingMessageHandler_Factory(
      Provider<StreamingMessageRepo> streamingMessageRepoProvider,
      Provider<ConversationItemDao> conversationItemDaoProvider) {
    this.streamingMessageRepoProvider = streamingMessageRepoProvider;
    this.conversationItemDaoProvider = conversationItemDaoProvider;
  }

  @Override
  public StreamingMessageHandler get() {
    // The repository is resolved before the DAO because arguments evaluate left to right; each
    // call returns a new handler.
    return newInstance(streamingMessageRepoProvider.get(), conversationItemDaoProvider.get());
  }

  public static StreamingMessageHandler_Factory create(
      Provider<StreamingMessageRepo> streamingMessageRepoProvider,
      Provider<ConversationItemDao> conversationItemDaoProvider) {
    return new StreamingMessageHandler_Factory(streamingMessageRepoProvider, conversationItemDaoProvider);
  }

  /**
   * Parameter order is repository first, then DAO, matching the constructor, and get relies on
   * this order.
   */
  public static StreamingMessageHandler newInstance(StreamingMessageRepo streamingMessageRepo,
      ConversationItemDao conversationItemDao) {
    return new StreamingMessageHandler(streamingMessageRepo, conversationItemDao);
  }
}
