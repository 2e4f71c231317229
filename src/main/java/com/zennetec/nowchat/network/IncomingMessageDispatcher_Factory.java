/*
 * Creates IncomingMessageDispatcher instances from a set of IncomingMessageHandler objects, a
 * MessageIdentifier and a SessionContextDao. Every get() resolves all three providers and passes
 * them to newInstance, the only call site of the dispatcher's constructor.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.repo.SessionContextDao;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IncomingMessageDispatcher_Factory implements Factory<IncomingMessageDispatcher> {
  /**
   * The whole handler set is resolved as one value; which handlers it contains is decided by the
   * provider supplied here, and an empty set is passed through unchanged.
   */
  private final Provider<Set<IncomingMessageHandler>> handlersProvider;
  private final Provider<MessageIdentifier> messageIdentifierProvider;
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public IncomingMessageDispatcher_Factory(
      Provider<Set<IncomingMessageHandler>> handlersProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.handlersProvider = handlersProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public IncomingMessageDispatcher get() {
    // Java evaluates arguments left to right, so the handler set is resolved before the identifier
    // and the DAO; this matters only if resolving one of them has side effects.
    return newInstance(
        handlersProvider.get(),
        messageIdentifierProvider.get(),
        sessionContextDaoProvider.get());
  }

  public static IncomingMessageDispatcher_Factory create(
      Provider<Set<IncomingMessageHandler>> handlersProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new IncomingMessageDispatcher_Factory(
        handlersProvider, messageIdentifierProvider, sessionContextDaoProvider);
  }

  public static IncomingMessageDispatcher newInstance(
      Set<IncomingMessageHandler> handlers,
      MessageIdentifier messageIdentifier,
      SessionContextDao sessionContextDao) {
    return new IncomingMessageDispatcher(handlers, messageIdentifier, sessionContextDao);
  }
}
