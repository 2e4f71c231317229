/*
 * Builds VerifyInstanceRestClient for Dagger. get resolves the PreAuthService and
 * DeviceRegistrationManager providers directly and wraps the tracker provider, then newInstance
 * calls the constructor.
 */
package app.network2;

import app.auth.device.DeviceRegistrationManager;

import com.zennetec.sdk.AnalyticsTracker;

/**
 * Builds a VerifyInstanceRestClient. The analytics tracker is passed as a lazy handle, so it is created
 * on first use rather than at construction.
 */
public final class TaskRunnerFactory implements dagger.internal.Factory<VerifyInstanceRestClient> {
  private final dagger.internal.Provider<PreAuthService> restServiceProvider;

  private final dagger.internal.Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;

  /**
   * Kept as a provider rather than a value because get hands it on wrapped, not resolved.
   */
  private final dagger.internal.Provider<AnalyticsTracker> performanceTrackerProvider;

  public TaskRunnerFactory(dagger.internal.Provider<PreAuthService> restServiceProvider,
      dagger.internal.Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider,
      dagger.internal.Provider<AnalyticsTracker> performanceTrackerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.deviceRegistrationManagerProvider = deviceRegistrationManagerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  public static TaskRunnerFactory create(dagger.internal.Provider<PreAuthService> restServiceProvider,
      dagger.internal.Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider,
      dagger.internal.Provider<AnalyticsTracker> performanceTrackerProvider) {
    return new TaskRunnerFactory(restServiceProvider, deviceRegistrationManagerProvider, performanceTrackerProvider);
  }

  /**
   * Takes a dagger.Lazy for the tracker, so a caller of newInstance must supply its own Lazy
   * rather than a tracker instance.
   */
  public static VerifyInstanceRestClient newInstance(PreAuthService restService,
      DeviceRegistrationManager deviceRegistrationManager,
      dagger.Lazy<AnalyticsTracker> performanceTracker) {
    return new VerifyInstanceRestClient(restService, deviceRegistrationManager, performanceTracker);
  }

  /**
   * DoubleCheck.lazy caches the first value it obtains, so one client reuses a single tracker.
   * Each get call still creates a new Lazy and a new client.
   */
  @Override
  public VerifyInstanceRestClient get() {
    // DoubleCheck.lazy wraps the provider so that the tracker is resolved lazily instead of up front.
    return newInstance(restServiceProvider.get(), deviceRegistrationManagerProvider.get(), dagger.internal.DoubleCheck.lazy(performanceTrackerProvider));
  }
}
