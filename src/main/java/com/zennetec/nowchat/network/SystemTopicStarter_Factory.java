/*
 * Creates SystemTopicStarter instances from a SessionContextDao, a TopicCancel, a
 * StartLiveAgentHandshake and a ChatRepo. All four are resolved eagerly in get() and forwarded to
 * newInstance, so the handshake and cancel objects must be obtainable whenever a starter is built.
 * The constructor stores providers only, and create mirrors it for static use.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemTopicStarter_Factory implements Factory<SystemTopicStarter> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<TopicCancel> topicCancelProvider;

  private final Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  public SystemTopicStarter_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<TopicCancel> topicCancelProvider,
      Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider,
      Provider<ChatRepo> chatRepoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.topicCancelProvider = topicCancelProvider;
    this.startLiveAgentHandshakeProvider = startLiveAgentHandshakeProvider;
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public SystemTopicStarter get() {
    // Left-to-right evaluation means the DAO is resolved first and the ChatRepo last; an exception
    // from any provider stops creation before the SystemTopicStarter constructor runs.
    return newInstance(this.sessionContextDaoProvider.get(), this.topicCancelProvider.get(), this.startLiveAgentHandshakeProvider.get(), this.chatRepoProvider.get());
  }

  public static SystemTopicStarter_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<TopicCancel> topicCancelProvider,
      Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider,
      Provider<ChatRepo> chatRepoProvider) {
    return new SystemTopicStarter_Factory(sessionContextDaoProvider, topicCancelProvider, startLiveAgentHandshakeProvider, chatRepoProvider);
  }

  /**
   * Parameter types are all distinct, so an ordering mismatch with the SystemTopicStarter
   * constructor fails to compile rather than silently swapping dependencies.
   */
  public static SystemTopicStarter newInstance(SessionContextDao sessionContextDao,
      TopicCancel topicCancel, StartLiveAgentHandshake startLiveAgentHandshake,
      ChatRepo chatRepo) {
    return new SystemTopicStarter(sessionContextDao, topicCancel, startLiveAgentHandshake, chatRepo);
  }
}
