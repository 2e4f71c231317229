/*
 * Builds RichControlHandler objects for Dagger from three providers: the conversation-item DAO, a
 * MessageIdentifier and the session-context DAO. The get method resolves them in that order on
 * each call and hands the values to newInstance, which invokes the constructor. The static create
 * method wraps the three providers in a new factory for the injection graph.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RichControlHandler_Factory implements Factory<RichControlHandler> {
  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public RichControlHandler_Factory(Provider<ConversationItemDao> conversationItemDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public RichControlHandler get() {
    // Argument order must match the constructor's parameter order, with the DAO, then the
    // identifier, then the session DAO; the two DAO types differ, so a swap would fail to compile.
    return newInstance(conversationItemDaoProvider.get(), messageIdentifierProvider.get(), sessionContextDaoProvider.get());
  }

  public static RichControlHandler_Factory create(
      Provider<ConversationItemDao> conversationItemDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new RichControlHandler_Factory(conversationItemDaoProvider, messageIdentifierProvider, sessionContextDaoProvider);
  }

  /**
   * Direct construction path that get also uses, so any change to the constructor signature needs
   * matching edits here, in get and in create.
   */
  public static RichControlHandler newInstance(ConversationItemDao conversationItemDao,
      MessageIdentifier messageIdentifier, SessionContextDao sessionContextDao) {
    return new RichControlHandler(conversationItemDao, messageIdentifier, sessionContextDao);
  }
}
