package app.network2;

import app.auth.device.DeviceRegistrationManager;

import com.zennetec.sdk.AnalyticsTracker;

/**
 * Builds a PreAuthRepository. The analytics tracker is passed as a lazy handle, so it is created
 * on first use rather than at construction.
 */
public final class TaskRunnerFactory implements lw.e_2<PreAuthRepository> {
  private final lw.k<PreAuthService> firstProvider;

  private final lw.k<DeviceRegistrationManager> secondProvider;

  private final lw.k<AnalyticsTracker> thirdProvider;

  public TaskRunnerFactory(lw.k<PreAuthService> firstProvider,
      lw.k<DeviceRegistrationManager> secondProvider,
      lw.k<AnalyticsTracker> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static TaskRunnerFactory create(lw.k<PreAuthService> firstProvider,
      lw.k<DeviceRegistrationManager> secondProvider,
      lw.k<AnalyticsTracker> thirdProvider) {
    return new TaskRunnerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static PreAuthRepository newInstance(PreAuthService firstParam,
      DeviceRegistrationManager secondParam,
      jw.a_2<AnalyticsTracker> thirdParam) {
    return new PreAuthRepository(firstParam, secondParam, thirdParam);
  }

  @Override
  public PreAuthRepository get() {
    // lw.d.b wraps the provider so that the tracker is resolved lazily instead of up front.
    return newInstance(firstProvider.get(), secondProvider.get(), lw.d.b(thirdProvider));
  }
}
