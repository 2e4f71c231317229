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
  public static void injectViewState(DeviceRegistrationActivity instance,
      LiveData<ThemeColors> viewState) {
    instance.viewState = viewState;
  }

  public static void injectLogger(DeviceRegistrationActivity instance, ThemedActivityHelper logger)
      {
    instance.logger = logger;
  }
}
