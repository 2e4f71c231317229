/*
 * Builds SetTopActionHandler objects for Dagger from a session-context DAO provider and a Moshi
 * provider. The get method resolves both providers on each call and forwards them to newInstance.
 * The static create method gives the injection graph a new factory around the two providers.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.repo.SessionContextDao;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetTopActionHandler_Factory implements Factory<SetTopActionHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<Moshi> moshiProvider;

  public SetTopActionHandler_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<Moshi> moshiProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SetTopActionHandler get() {
    // Each call resolves both providers and returns a separate handler instance.
    return newInstance(sessionContextDaoProvider.get(), moshiProvider.get());
  }

  public static SetTopActionHandler_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<Moshi> moshiProvider) {
    return new SetTopActionHandler_Factory(sessionContextDaoProvider, moshiProvider);
  }

  public static SetTopActionHandler newInstance(SessionContextDao sessionContextDao, Moshi moshi) {
    return new SetTopActionHandler(sessionContextDao, moshi);
  }
}
