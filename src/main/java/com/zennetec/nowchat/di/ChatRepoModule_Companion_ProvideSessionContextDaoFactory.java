/*
 * Exposes a SessionContextDao, produced by ChatRepoModule.Companion.provideSessionContextDao from
 * the ChatDatabase that the provider returns.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatRepoModule_Companion_ProvideSessionContextDaoFactory implements Factory<SessionContextDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideSessionContextDaoFactory(Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public SessionContextDao get() {
    // The get method defers to the static method, so both entry points share the same module call
    // and the same non-null check.
    return provideSessionContextDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideSessionContextDaoFactory create(Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideSessionContextDaoFactory(chatDatabaseProvider);
  }

  public static SessionContextDao provideSessionContextDao(ChatDatabase chatDatabase) {
    // A null DAO from the module makes checkNotNullFromProvides throw instead of being injected.
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.provideSessionContextDao(chatDatabase));
  }
}
