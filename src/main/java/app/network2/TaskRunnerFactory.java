package app.network2;

import app.auth.device.DeviceRegistrationManager;

import com.zennetec.sdk.AnalyticsTracker;

/**
 * Builds a VerifyInstanceRestClient. The analytics tracker is passed as a lazy handle, so it is created
 * on first use rather than at construction.
 */
public final class TaskRunnerFactory implements dagger.internal.Factory<VerifyInstanceRestClient> {
  private final dagger.internal.Provider<PreAuthService> firstProvider;

  private final dagger.internal.Provider<DeviceRegistrationManager> secondProvider;

  private final dagger.internal.Provider<AnalyticsTracker> thirdProvider;

  public TaskRunnerFactory(dagger.internal.Provider<PreAuthService> firstProvider,
      dagger.internal.Provider<DeviceRegistrationManager> secondProvider,
      dagger.internal.Provider<AnalyticsTracker> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static TaskRunnerFactory create(dagger.internal.Provider<PreAuthService> firstProvider,
      dagger.internal.Provider<DeviceRegistrationManager> secondProvider,
      dagger.internal.Provider<AnalyticsTracker> thirdProvider) {
    return new TaskRunnerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static VerifyInstanceRestClient newInstance(PreAuthService firstParam,
      DeviceRegistrationManager secondParam,
      dagger.Lazy<AnalyticsTracker> thirdParam) {
    return new VerifyInstanceRestClient(firstParam, secondParam, thirdParam);
  }

  @Override
  public VerifyInstanceRestClient get() {
    // lw.d.b wraps the provider so that the tracker is resolved lazily instead of up front.
    return newInstance(firstProvider.get(), secondProvider.get(), dagger.internal.DoubleCheck.lazy(thirdProvider));
  }
}
