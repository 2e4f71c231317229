/*
 * Dagger factory that builds a new ToggleViewModel on every get call, taking the Application from
 * the injected provider at that moment; newInstance builds one directly from a given Application.
 */
package app.toggle;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToggleViewModelFactory implements Factory<ToggleViewModel> {
  private final Provider<Application> applicationProvider;

  public ToggleViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ToggleViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ToggleViewModelFactory create(Provider<Application> applicationProvider) {
    return new ToggleViewModelFactory(applicationProvider);
  }

  public static ToggleViewModel newInstance(Application application) {
    return new ToggleViewModel(application);
  }
}
