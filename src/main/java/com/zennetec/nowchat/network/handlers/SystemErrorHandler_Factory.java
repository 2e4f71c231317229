/*
 * Builds SystemErrorHandler objects for Dagger from a session-context DAO provider and a
 * SystemTopicStarter provider. The get method resolves both providers on each call and passes the
 * values to newInstance, which invokes the constructor. The static create method gives the
 * injection graph a factory wrapping these providers.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemErrorHandler_Factory implements Factory<SystemErrorHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<SystemTopicStarter> systemTopicStarterProvider;

  public SystemErrorHandler_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
  }

  @Override
  public SystemErrorHandler get() {
    // Providers are resolved lazily here, at handler-build time, not when the factory is created.
    return newInstance(sessionContextDaoProvider.get(), systemTopicStarterProvider.get());
  }

  public static SystemErrorHandler_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SystemTopicStarter> systemTopicStarterProvider) {
    return new SystemErrorHandler_Factory(sessionContextDaoProvider, systemTopicStarterProvider);
  }

  public static SystemErrorHandler newInstance(SessionContextDao sessionContextDao,
      SystemTopicStarter systemTopicStarter) {
    // Same argument order as the constructor: the DAO first, then the topic starter.
    return new SystemErrorHandler(sessionContextDao, systemTopicStarter);
  }
}
