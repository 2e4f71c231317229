package app.filters.callbacks;

import com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerFragment;
import com.zennetec.sdk.RestClient;

import app.model.ThemeColors;

import dagger.MembersInjector;

/**
 * Field setters for DurationPickerFragment; they assign the value directly, with no null check.
 */
public final class DurationPickerInjector implements MembersInjector<DurationPickerFragment> {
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
