/*
 * Hands a BrandingSettingsDao to the graph, made by
 * ChatRepoModule.Companion.provideBrandingSettingsDao from the ChatDatabase the provider returns.
 * Like the other DAO factories here, its only input is the ChatDatabase provider.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory implements Factory<BrandingSettingsDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory(Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public BrandingSettingsDao get() {
    // The database is fetched on each call before the module is invoked, and a null DAO makes
    // checkNotNullFromProvides throw.
    return provideBrandingSettingsDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory create(Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory(chatDatabaseProvider);
  }

  public static BrandingSettingsDao provideBrandingSettingsDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.provideBrandingSettingsDao(chatDatabase));
  }
}
