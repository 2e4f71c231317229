/*
 * Members injector for MaterialDatePickerFragment. It stores a LiveData<Boolean> in enabledState
 * and a ThemeColors in themeColors, reading each provider once per injectMembers call, enabled
 * state first.
 */
package app.filters.callbacks;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class MaterialDatePickerInjector implements MembersInjector<MaterialDatePickerFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> enabledStateProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;

  public MaterialDatePickerInjector(javax.inject.Provider<LiveData<Boolean>> enabledStateProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
    this.enabledStateProvider = enabledStateProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(MaterialDatePickerFragment instance) {
    injectEnabledState(instance, enabledStateProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  /**
   * The LiveData object itself is kept, not its current value, so the fragment can observe later
   * changes.
   */
  public static void injectEnabledState(MaterialDatePickerFragment instance,
      LiveData<Boolean> enabledState) {
    // The dark-theme LiveData is stored as enabledState.
    instance.enabledState = enabledState;
  }

  /**
   * Assigns without a null check, so a null ThemeColors is stored as given.
   */
  public static void injectThemeColors(MaterialDatePickerFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
