package app.di.auth;

import androidx.lifecycle.LiveData;

import com.zennetec.adaptive_auth.ui.DeviceRegistrationActivity;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import dagger.MembersInjector;

/**
 * Each static setter assigns the activity field directly, so those fields must stay accessible
 * from this package.
 */
public final class DeviceRegistrationMembersInjector
    implements MembersInjector<DeviceRegistrationActivity> {
  private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;
  private final javax.inject.Provider<ThemedActivityHelper> loggerProvider;

  public DeviceRegistrationMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider, javax.inject.Provider<ThemedActivityHelper> loggerProvider) {
    this.viewStateProvider = viewStateProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(DeviceRegistrationActivity instance) {
    injectViewState(instance, viewStateProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectViewState(DeviceRegistrationActivity instance,
      LiveData<ThemeColors> viewState) {
    instance.viewState = viewState;
  }

  public static void injectLogger(DeviceRegistrationActivity instance, ThemedActivityHelper logger)
      {
    instance.logger = logger;
  }
}
