/*
 * Builds an ImpersonateDialogFragment for Dagger in two steps: a no-argument constructor, then
 * field injection through the static setters of ImpersonateDialogFragmentInjector. Four
 * dependencies are resolved with get() at build time, one per field. The AlarmManager provider is
 * handed over unresolved, so the fragment can fetch the manager itself later. Each get() call
 * makes a new fragment and a fresh round of provider lookups.
 */
package app.impersonate;

import android.app.AlarmManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import telemetry.Telemetry;

import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragment;
import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImpersonateDialogFragmentFactory implements Factory<ImpersonateDialogFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<LiveData<ThemeColors>> themeColorsProvider;

  private final Provider<RestClient> restClientProvider;

  /**
   * Its type is Telemetry, and the value it supplies fills the fragment's firebaseLogger field.
   */
  private final Provider<Telemetry> firebaseLoggerProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  public ImpersonateDialogFragmentFactory(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<LiveData<ThemeColors>> themeColorsProvider, Provider<RestClient> restClientProvider,
      Provider<Telemetry> firebaseLoggerProvider, Provider<AlarmManager> alarmManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.restClientProvider = restClientProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  public static ImpersonateDialogFragmentFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<LiveData<ThemeColors>> themeColorsProvider, Provider<RestClient> restClientProvider,
      Provider<Telemetry> firebaseLoggerProvider, Provider<AlarmManager> alarmManagerProvider) {
    return new ImpersonateDialogFragmentFactory(factoryProvider, themeColorsProvider, restClientProvider, firebaseLoggerProvider, alarmManagerProvider);
  }

  /**
   * The fragment returned here has all its injected fields still unset; only get() fills them. A
   * caller that uses this method alone must inject the fields before the fragment reads them.
   */
  public static ImpersonateDialogFragment newInstance() {
    return new ImpersonateDialogFragment();
  }

  @Override
  public ImpersonateDialogFragment get() {
    ImpersonateDialogFragment instance = newInstance();
    ImpersonateDialogFragmentInjector.injectViewModelFactory(instance, factoryProvider.get());
    ImpersonateDialogFragmentInjector.injectThemeColors(instance, themeColorsProvider.get());
    ImpersonateDialogFragmentInjector.injectRestClient(instance, restClientProvider.get());
    ImpersonateDialogFragmentInjector.injectFirebaseLogger(instance, firebaseLoggerProvider.get());
    // Passes the provider, not alarmManagerProvider.get(). dagger.internal.Provider extends
    // javax.inject.Provider, so it matches the setter's parameter type, and no AlarmManager is
    // looked up at this point.
    ImpersonateDialogFragmentInjector.injectAlarmManager(instance, alarmManagerProvider);
    return instance;
  }
}
