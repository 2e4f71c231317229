/*
 * Performs field injection for ImpersonateDialogFragment. injectMembers resolves one value from
 * each of five providers and writes each into a fragment field through a static setter.
 * ImpersonateDialogFragmentFactory calls the same static setters directly, so both paths fill the
 * same fields. The AlarmManager entry differs from the rest: its provider yields another provider,
 * and the fragment stores that inner provider instead of a manager.
 */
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

public final class ImpersonateDialogFragmentInjector implements MembersInjector<ImpersonateDialogFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<RestClient> restClientProvider;
  private final javax.inject.Provider<Telemetry> firebaseLoggerProvider;
  /**
   * The short name Provider means javax.inject.Provider because of the import, so this is a
   * provider of providers. Its get() returns the javax.inject.Provider<AlarmManager> that the
   * fragment keeps, not an AlarmManager.
   */
  private final javax.inject.Provider<Provider<AlarmManager>> alarmManagerProvider;

  public ImpersonateDialogFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<RestClient> restClientProvider, javax.inject.Provider<Telemetry> firebaseLoggerProvider, javax.inject.Provider<Provider<AlarmManager>> alarmManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.restClientProvider = restClientProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public void injectMembers(ImpersonateDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectRestClient(instance, restClientProvider.get());
    injectFirebaseLogger(instance, firebaseLoggerProvider.get());
    // get() unwraps only the outer provider, so the fragment still receives a provider and no
    // AlarmManager is created during injection.
    injectAlarmManager(instance, alarmManagerProvider.get());
  }

  public static void injectViewModelFactory(ImpersonateDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColors(ImpersonateDialogFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  /**
   * Stores the RestClient in the fragment's serviceNow field. Trace later uses of the client
   * through serviceNow, not through a field named restClient.
   */
  public static void injectRestClient(ImpersonateDialogFragment instance, RestClient restClient) {
    instance.serviceNow = restClient;
  }

  /**
   * The Telemetry value goes into the fragment's firebaseLogger field.
   */
  public static void injectFirebaseLogger(ImpersonateDialogFragment instance, Telemetry firebaseLogger) {
    instance.firebaseLogger = firebaseLogger;
  }

  /**
   * Takes a javax.inject.Provider rather than an AlarmManager, so the fragment holds the provider and not
   * the instance.
   */
  public static void injectAlarmManager(ImpersonateDialogFragment instance,
      Provider<AlarmManager> alarmManagerProvider) {
    instance.alarmManagerProvider = alarmManagerProvider;
  }
}
