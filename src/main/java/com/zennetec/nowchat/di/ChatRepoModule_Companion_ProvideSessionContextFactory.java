/*
 * Provides a SessionContext built directly from the ChatDatabase by
 * ChatRepoModule.Companion.provideSessionContext, not from a SessionContextDao binding. The
 * database provider is its only input.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.repo.ChatDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatRepoModule_Companion_ProvideSessionContextFactory implements Factory<SessionContext> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideSessionContextFactory(Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public SessionContext get() {
    // The database is requested again on every call, and this class keeps no SessionContext
    // between calls.
    return provideSessionContext(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideSessionContextFactory create(Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideSessionContextFactory(chatDatabaseProvider);
  }

  public static SessionContext provideSessionContext(ChatDatabase chatDatabase) {
    // A null SessionContext from the module triggers an exception in checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.provideSessionContext(chatDatabase));
  }
}
