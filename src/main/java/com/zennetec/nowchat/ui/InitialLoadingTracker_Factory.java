/*
 * Builds an InitialLoadingTracker from a SessionContextDao, which is resolved as soon as get()
 * runs, and an AMBClient, which is handed over only as a deferred Lazy so that it is resolved
 * later.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitialLoadingTracker_Factory implements Factory<InitialLoadingTracker> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<AMBClient> ambClientProvider;

  public InitialLoadingTracker_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<AMBClient> ambClientProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.ambClientProvider = ambClientProvider;
  }

  @Override
  public InitialLoadingTracker get() {
    // DoubleCheck.lazy asks ambClientProvider only the first time the tracker calls get() on the
    // Lazy and reuses that result afterwards; each tracker gets its own Lazy.
    return newInstance(sessionContextDaoProvider.get(), DoubleCheck.lazy(ambClientProvider));
  }

  public static InitialLoadingTracker_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<AMBClient> ambClientProvider) {
    return new InitialLoadingTracker_Factory(sessionContextDaoProvider, ambClientProvider);
  }

  public static InitialLoadingTracker newInstance(SessionContextDao sessionContextDao,
      Lazy<AMBClient> ambClientLazyProvider) {
    return new InitialLoadingTracker(sessionContextDao, ambClientLazyProvider);
  }
}
