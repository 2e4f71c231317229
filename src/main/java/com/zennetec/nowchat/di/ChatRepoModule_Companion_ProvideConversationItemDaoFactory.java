/*
 * Supplies a ConversationItemDao by reading the ChatDatabase from the provider and calling
 * ChatRepoModule.Companion.provideConversationItemDao. The create method wraps a provider, while
 * the static method serves callers that already hold a database.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ConversationItemDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatRepoModule_Companion_ProvideConversationItemDaoFactory implements Factory<ConversationItemDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideConversationItemDaoFactory(Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public ConversationItemDao get() {
    // The factory holds no state besides the provider. Each call reads the database and delegates
    // again, and checkNotNullFromProvides turns a null DAO into an exception.
    return provideConversationItemDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideConversationItemDaoFactory create(Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideConversationItemDaoFactory(chatDatabaseProvider);
  }

  public static ConversationItemDao provideConversationItemDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.provideConversationItemDao(chatDatabase));
  }
}
