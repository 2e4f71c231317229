/*
 * Creates the ChatDatabase from the injected Context through
 * ChatRepoModule.Companion.getChatRoomDatabase. Each DAO factory and the SessionContext factory in
 * this package take a ChatDatabase provider as their input.
 */
package com.zennetec.nowchat.di;

import android.content.Context;
import com.zennetec.nowchat.repo.ChatDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatRepoModule_Companion_GetChatRoomDatabaseFactory implements Factory<ChatDatabase> {
  private final Provider<Context> contextProvider;

  public ChatRepoModule_Companion_GetChatRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDatabase get() {
    // This class caches nothing, so whether repeated calls share one database depends on the
    // module method or the binding's scope, not on this code.
    return getChatRoomDatabase(contextProvider.get());
  }

  public static ChatRepoModule_Companion_GetChatRoomDatabaseFactory create(Provider<Context> contextProvider) {
    return new ChatRepoModule_Companion_GetChatRoomDatabaseFactory(contextProvider);
  }

  public static ChatDatabase getChatRoomDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.getChatRoomDatabase(context));
  }
}
