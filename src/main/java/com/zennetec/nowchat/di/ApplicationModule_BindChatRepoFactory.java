/*
 * Supplies a ChatRepo by taking a ChatRepoImpl from the injected provider and passing it to
 * ApplicationModule.INSTANCE.bindChatRepo. get() asks the provider again on every call and keeps
 * nothing itself, so whether the same instance comes back depends on that provider.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_BindChatRepoFactory implements Factory<ChatRepo> {
  private final Provider<ChatRepoImpl> chatRepoImplProvider;

  public ApplicationModule_BindChatRepoFactory(Provider<ChatRepoImpl> chatRepoImplProvider) {
    this.chatRepoImplProvider = chatRepoImplProvider;
  }

  @Override
  public ChatRepo get() {
    return bindChatRepo(chatRepoImplProvider.get());
  }

  public static ApplicationModule_BindChatRepoFactory create(Provider<ChatRepoImpl> chatRepoImplProvider) {
    return new ApplicationModule_BindChatRepoFactory(chatRepoImplProvider);
  }

  public static ChatRepo bindChatRepo(ChatRepoImpl chatRepoImpl) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.bindChatRepo(chatRepoImpl));
  }
}
