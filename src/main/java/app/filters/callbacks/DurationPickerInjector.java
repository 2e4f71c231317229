/*
 * Fills the RestClient and ThemeColors fields of a DurationPickerFragment for Dagger members
 * injection. injectMembers reads each provider once per call and passes the value to a static
 * setter, which can also be called directly with a ready value.
 */
package app.filters.callbacks;

import com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerFragment;
import com.zennetec.sdk.RestClient;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class DurationPickerInjector implements MembersInjector<DurationPickerFragment> {
  private final javax.inject.Provider<RestClient> restClientProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;

  public DurationPickerInjector(javax.inject.Provider<RestClient> restClientProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
    this.restClientProvider = restClientProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(DurationPickerFragment instance) {
    injectRestClient(instance, restClientProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  /**
   * The RestClient goes into the fragment's serviceNow field. The fragment sits in another
   * package, so that field must be public for this assignment to compile.
   */
  public static void injectRestClient(DurationPickerFragment instance,
      RestClient serviceNow) {
    instance.serviceNow = serviceNow;
  }

  public static void injectThemeColors(DurationPickerFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
