/*
 * Obtains a ConversationDao by passing the provider's ChatDatabase to
 * ChatRepoModule.Companion.provideConversationDao. The get method and the static
 * provideConversationDao share a single path, so both apply the same null check.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ConversationDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatRepoModule_Companion_ProvideConversationDaoFactory implements Factory<ConversationDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideConversationDaoFactory(Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public ConversationDao get() {
    return provideConversationDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideConversationDaoFactory create(Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideConversationDaoFactory(chatDatabaseProvider);
  }

  public static ConversationDao provideConversationDao(ChatDatabase chatDatabase) {
    // checkNotNullFromProvides throws a NullPointerException on a null DAO, so consumers never
    // receive null from this binding.
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.provideConversationDao(chatDatabase));
  }
}
