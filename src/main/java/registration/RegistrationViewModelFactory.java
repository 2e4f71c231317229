/*
 * Supplies RegistrationViewModel instances to Dagger: create wraps a DeviceRegistrationManager
 * provider, and get pulls a manager from that provider on every call and passes it to newInstance,
 * which calls the view model's injected constructor.
 */
package registration;

import app.auth.device.DeviceRegistrationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory. Each get() builds a new RegistrationViewModel from the provider's current value.
 */
public final class RegistrationViewModelFactory implements Factory<RegistrationViewModel> {
  private final Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;

  public RegistrationViewModelFactory(Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider) {
    this.deviceRegistrationManagerProvider = deviceRegistrationManagerProvider;
  }

  public static RegistrationViewModelFactory create(
      Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider) {
    return new RegistrationViewModelFactory(deviceRegistrationManagerProvider);
  }

  /**
   * Needs no provider, so a caller that already holds a manager builds the view model exactly as
   * get does.
   */
  public static RegistrationViewModel newInstance(DeviceRegistrationManager deviceRegistrationManager) {
    return new RegistrationViewModel(deviceRegistrationManager);
  }

  @Override
  public RegistrationViewModel get() {
    return newInstance(deviceRegistrationManagerProvider.get());
  }
}
