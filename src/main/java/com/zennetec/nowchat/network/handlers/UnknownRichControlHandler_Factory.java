/*
 * Builds UnknownRichControlHandler objects for Dagger from providers for the session-context DAO
 * and a SystemTopicStarter. The get method resolves both providers each time it runs and hands the
 * results to newInstance. The static create method wraps the two providers in a new factory that
 * the injection graph uses.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnknownRichControlHandler_Factory implements Factory<UnknownRichControlHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<SystemTopicStarter> systemTopicStarterProvider;

  public UnknownRichControlHandler_Factory(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
  }

  @Override
  public UnknownRichControlHandler get() {
    // Each call resolves the DAO, then the topic starter, and constructs a distinct handler from
    // them.
    return newInstance(sessionContextDaoProvider.get(), systemTopicStarterProvider.get());
  }

  public static UnknownRichControlHandler_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider) {
    return new UnknownRichControlHandler_Factory(sessionContextDaoProvider, systemTopicStarterProvider);
  }

  public static UnknownRichControlHandler newInstance(SessionContextDao sessionContextDao,
      SystemTopicStarter systemTopicStarter) {
    // Direct constructor call shared by get, so the parameter order stays the DAO first and then
    // the topic starter.
    return new UnknownRichControlHandler(sessionContextDao, systemTopicStarter);
  }
}
