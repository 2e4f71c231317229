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

/**
 * The fragment is built with its no-arg constructor and then field-injected, since the platform
 * recreates fragments without constructor arguments.
 */
public final class ImpersonateDialogFragmentFactory implements Factory<ImpersonateDialogFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<LiveData<ThemeColors>> liveDataProvider;

  private final Provider<RestClient> sdkProvider;

  private final Provider<Telemetry> eventBusProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  public ImpersonateDialogFragmentFactory(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<LiveData<ThemeColors>> liveDataProvider, Provider<RestClient> sdkProvider,
      Provider<Telemetry> eventBusProvider, Provider<AlarmManager> alarmManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.liveDataProvider = liveDataProvider;
    this.sdkProvider = sdkProvider;
    this.eventBusProvider = eventBusProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  public static ImpersonateDialogFragmentFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<LiveData<ThemeColors>> liveDataProvider, Provider<RestClient> sdkProvider,
      Provider<Telemetry> eventBusProvider, Provider<AlarmManager> alarmManagerProvider) {
    return new ImpersonateDialogFragmentFactory(factoryProvider, liveDataProvider, sdkProvider, eventBusProvider, alarmManagerProvider);
  }

  public static ImpersonateDialogFragment newInstance() {
    return new ImpersonateDialogFragment();
  }

  @Override
  public ImpersonateDialogFragment get() {
    // Injection happens only after construction; a fragment made through newInstance() alone has
    // every injected field unset.
    ImpersonateDialogFragment instance = newInstance();
    // Each dependency is resolved here on every get(), so scoping depends on the providers
    // supplied.
    ImpersonateDialogFragmentInjector.injectViewModelFactory(instance, factoryProvider.get());
    ImpersonateDialogFragmentInjector.injectLiveData(instance, liveDataProvider.get());
    ImpersonateDialogFragmentInjector.injectSdk(instance, sdkProvider.get());
    ImpersonateDialogFragmentInjector.injectEventBus(instance, eventBusProvider.get());
    // The AlarmManager provider is handed over unresolved, unlike the four values above, so the
    // fragment obtains it only when it needs it.
    ImpersonateDialogFragmentInjector.injectAlarmManager(instance, alarmManagerProvider);
    return instance;
  }
}
