package app.impersonate;

import android.app.AlarmManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import telemetry.Telemetry;

import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateDialogFragment;
import com.zennetec.sdk.RestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each method writes one field straight onto the fragment; the parameter types must match the
 * field types exactly.
 */
public final class ImpersonateDialogFragmentInjector implements MembersInjector<ImpersonateDialogFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
  private final javax.inject.Provider<RestClient> sdkProvider;
  private final javax.inject.Provider<Telemetry> eventBusProvider;
  private final javax.inject.Provider<Provider<AlarmManager>> alarmManagerProvider;

  public ImpersonateDialogFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<RestClient> sdkProvider, javax.inject.Provider<Telemetry> eventBusProvider, javax.inject.Provider<Provider<AlarmManager>> alarmManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.liveDataProvider = liveDataProvider;
    this.sdkProvider = sdkProvider;
    this.eventBusProvider = eventBusProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public void injectMembers(ImpersonateDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLiveData(instance, liveDataProvider.get());
    injectSdk(instance, sdkProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAlarmManager(instance, alarmManagerProvider.get());
  }

  public static void injectViewModelFactory(ImpersonateDialogFragment instance,
      ViewModelProvider.Factory s) {
    instance.viewModelFactory = s;
  }

  public static void injectLiveData(ImpersonateDialogFragment instance,
      LiveData<ThemeColors> s) {
    instance.themeColors = s;
  }

  public static void injectSdk(ImpersonateDialogFragment instance, RestClient s) {
    instance.serviceNow = s;
  }

  public static void injectEventBus(ImpersonateDialogFragment instance, Telemetry s) {
    // The Telemetry value is stored in a field named firebaseLogger; method and field names
    // differ, so search by field.
    instance.firebaseLogger = s;
  }

  /**
   * Takes an oy.Provider rather than an AlarmManager, so the fragment holds the provider and not
   * the instance.
   */
  public static void injectAlarmManager(ImpersonateDialogFragment instance,
      Provider<AlarmManager> s) {
    instance.alarmManagerProvider = s;
  }
}
