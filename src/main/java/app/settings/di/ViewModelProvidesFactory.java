/*
 * Supplies a TabSelectionHelper built by
 * SettingsComponentFactory.INSTANCE.createThemeLanguageState from a theme colors LiveData and a
 * LanguageAccessibilityVoiceOver. get() resolves both providers, theme colors first, then
 * delegates to the static provideItems.
 */
package app.settings.di;

import androidx.lifecycle.LiveData;

import app.language2.LanguageAccessibilityVoiceOver;
import app.language2.TabSelectionHelper;
import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelProvidesFactory implements Factory<TabSelectionHelper> {
  private final Provider<LiveData<ThemeColors>> themeColorsProvider;

  private final Provider<LanguageAccessibilityVoiceOver> voiceOverProvider;

  public ViewModelProvidesFactory(Provider<LiveData<ThemeColors>> themeColorsProvider,
      Provider<LanguageAccessibilityVoiceOver> voiceOverProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.voiceOverProvider = voiceOverProvider;
  }

  public static ViewModelProvidesFactory create(Provider<LiveData<ThemeColors>> themeColorsProvider,
      Provider<LanguageAccessibilityVoiceOver> voiceOverProvider) {
    return new ViewModelProvidesFactory(themeColorsProvider, voiceOverProvider);
  }

  @Override
  public TabSelectionHelper get() {
    // Both providers and the creator are asked on every call, and no result is stored in this
    // class.
    return provideItems(themeColorsProvider.get(), voiceOverProvider.get());
  }

  public static TabSelectionHelper provideItems(LiveData<ThemeColors> themeColors,
      LanguageAccessibilityVoiceOver voiceOver) {
    // Throws a NullPointerException when the creator returns null, instead of handing null to the
    // caller.
    return Preconditions.checkNotNullFromProvides(SettingsComponentFactory.INSTANCE.createThemeLanguageState(themeColors, voiceOver));
  }
}
