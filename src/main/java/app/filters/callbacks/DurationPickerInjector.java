package app.filters.callbacks;

import com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerFragment;
import com.zennetec.sdk.RestClient;

import app.model.ThemeColors;

import dagger.MembersInjector;

/**
 * Field setters for DurationPickerFragment; they assign the value directly, with no null check.
 */
public final class DurationPickerInjector implements MembersInjector<DurationPickerFragment> {
  private final javax.inject.Provider<RestClient> sessionManagerProvider;
  private final javax.inject.Provider<ThemeColors> dispatcherProvider;

  public DurationPickerInjector(javax.inject.Provider<RestClient> sessionManagerProvider, javax.inject.Provider<ThemeColors> dispatcherProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void injectMembers(DurationPickerFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectSessionManager(DurationPickerFragment instance,
      RestClient serviceNow) {
    instance.serviceNow = serviceNow;
  }

  /**
   * Despite its name, this sets themeColors.
   */
  public static void injectDispatcher(DurationPickerFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
