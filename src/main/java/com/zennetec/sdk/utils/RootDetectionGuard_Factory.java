/*
 * Holds one provider for each argument of the RootDetectionGuard constructor. On each get it pulls
 * a fresh value from all five and passes them to newInstance, which calls that constructor. create
 * is the static way to build the factory, and newInstance can also be called directly with values
 * that are already resolved.
 */
package com.zennetec.sdk.utils;

import android.content.res.Resources;
import com.scottyab.rootbeer.RootBeer;
import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;
import telemetry.Telemetry;

/**
 * Builds RootDetectionGuard through its package-private constructor, for the components outside
 * this package.
 */
public final class RootDetectionGuard_Factory implements Factory<RootDetectionGuard> {
  private final Provider<RootBeer> rootDetectorProvider;

  private final Provider<RestClient> sessionManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Telemetry> eventLoggerProvider;

  /**
   * This is a boxed Boolean provider whose value is unboxed when passed to newInstance, so a null
   * from it throws a NullPointerException.
   */
  private final Provider<Boolean> allowRootedProvider;

  public RootDetectionGuard_Factory(Provider<RootBeer> rootDetectorProvider,
      Provider<RestClient> sessionManagerProvider, Provider<Resources> resourcesProvider,
      Provider<Telemetry> eventLoggerProvider, Provider<Boolean> allowRootedProvider) {
    this.rootDetectorProvider = rootDetectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.allowRootedProvider = allowRootedProvider;
  }

  @Override
  public RootDetectionGuard get() {
    // The providers are read in constructor order: detector, session manager, resources,
    // telemetry, then the allow-rooted flag. Nothing is cached here, so each call builds a new
    // guard.
    return newInstance(rootDetectorProvider.get(), sessionManagerProvider.get(),
        resourcesProvider.get(), eventLoggerProvider.get(), allowRootedProvider.get());
  }

  public static RootDetectionGuard_Factory create(Provider<RootBeer> rootDetectorProvider,
      Provider<RestClient> sessionManagerProvider, Provider<Resources> resourcesProvider,
      Provider<Telemetry> eventLoggerProvider, Provider<Boolean> allowRootedProvider) {
    return new RootDetectionGuard_Factory(rootDetectorProvider, sessionManagerProvider,
        resourcesProvider, eventLoggerProvider, allowRootedProvider);
  }

  /**
   * Arguments are positional and must match the RootDetectionGuard constructor, with the flag
   * last.
   */
  public static RootDetectionGuard newInstance(RootBeer rootDetector, RestClient sessionManager,
      Resources resources, Telemetry eventLogger, boolean allowRooted) {
    return new RootDetectionGuard(rootDetector, sessionManager, resources, eventLogger,
        allowRooted);
  }
}
