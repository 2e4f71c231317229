/*
 * Members injector for MaterialTimePickerFragment that sets its isDark LiveData and its
 * ThemeColors from two providers, each read once per injectMembers call.
 */
package app.filters.callbacks;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialTimePickerFragment;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class MaterialTimePickerInjector implements MembersInjector<MaterialTimePickerFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;

  public MaterialTimePickerInjector(javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
    this.isDarkProvider = isDarkProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(MaterialTimePickerFragment instance) {
    // isDark is fetched and assigned before the theme colors, so if this provider throws,
    // themeColors stays unset.
    injectIsDark(instance, isDarkProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectIsDark(MaterialTimePickerFragment instance,
      LiveData<Boolean> isDark) {
    // Stores the boolean LiveData in isDark.
    instance.isDark = isDark;
  }

  /**
   * This is a direct field write, so themeColors must be public on the fragment, which sits in a
   * different package.
   */
  public static void injectThemeColors(MaterialTimePickerFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
