/*
 * Builds a SessionStateUIHandler from five dependencies: a SessionContextDao, an
 * InitialLoadingTracker, Android Resources, a debug flag and an AMBClient. get() resolves all five
 * providers at once and passes the plain values on, so the handler never sees the providers
 * themselves. The debug flag comes in as a Provider<Boolean> but reaches the constructor as a
 * primitive boolean, fixed at the moment get() runs.
 */
package com.zennetec.nowchat.ui;

import android.content.res.Resources;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionStateUIHandler_Factory implements Factory<SessionStateUIHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<InitialLoadingTracker> initialLoadingTrackerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Boolean> isDebugProvider;

  private final Provider<AMBClient> ambClientProvider;

  public SessionStateUIHandler_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<InitialLoadingTracker> initialLoadingTrackerProvider,
      Provider<Resources> resourcesProvider, Provider<Boolean> isDebugProvider,
      Provider<AMBClient> ambClientProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.initialLoadingTrackerProvider = initialLoadingTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.isDebugProvider = isDebugProvider;
    this.ambClientProvider = ambClientProvider;
  }

  @Override
  public SessionStateUIHandler get() {
    // The providers are read in constructor order on every call; the Boolean from isDebugProvider
    // is auto-unboxed, so a null from that provider would throw NullPointerException here.
    return newInstance(sessionContextDaoProvider.get(), initialLoadingTrackerProvider.get(), resourcesProvider.get(), isDebugProvider.get(), ambClientProvider.get());
  }

  public static SessionStateUIHandler_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<InitialLoadingTracker> initialLoadingTrackerProvider,
      Provider<Resources> resourcesProvider, Provider<Boolean> isDebugProvider,
      Provider<AMBClient> ambClientProvider) {
    return new SessionStateUIHandler_Factory(sessionContextDaoProvider, initialLoadingTrackerProvider, resourcesProvider, isDebugProvider, ambClientProvider);
  }

  /**
   * The isDebug parameter is primitive, so a caller using newInstance directly must supply a
   * definite true or false.
   */
  public static SessionStateUIHandler newInstance(SessionContextDao sessionContextDao,
      InitialLoadingTracker initialLoadingTracker, Resources resources, boolean isDebug,
      AMBClient ambClient) {
    return new SessionStateUIHandler(sessionContextDao, initialLoadingTracker, resources, isDebug, ambClient);
  }
}
