/*
 * Supplies StartSessionInformation by handing the injected SessionInformationDao to the
 * ChatServiceModule object's provider method.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.repo.SessionInformationDao;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideSessionStartMessageFactory implements Factory<StartSessionInformation> {
  private final Provider<SessionInformationDao> sessionInfoDaoProvider;

  public ChatServiceModule_ProvideSessionStartMessageFactory(Provider<SessionInformationDao> sessionInfoDaoProvider) {
    this.sessionInfoDaoProvider = sessionInfoDaoProvider;
  }

  @Override
  public StartSessionInformation get() {
    // The DAO is resolved on every get. The session information therefore comes from whatever the
    // module reads through it at that moment.
    return provideSessionStartMessage(sessionInfoDaoProvider.get());
  }

  public static ChatServiceModule_ProvideSessionStartMessageFactory create(Provider<SessionInformationDao> sessionInfoDaoProvider) {
    return new ChatServiceModule_ProvideSessionStartMessageFactory(sessionInfoDaoProvider);
  }

  public static StartSessionInformation provideSessionStartMessage(SessionInformationDao sessionInfoDao) {
    // No null check is applied here. Other bindings in this document, such as the channel id
    // providers, take StartSessionInformation as nullable.
    return ChatServiceModule.INSTANCE.provideSessionStartMessage(sessionInfoDao);
  }
}
