package app.settings.di;

import androidx.lifecycle.LiveData;

import app.language2.LanguageAccessibilityVoiceOver;
import app.language2.TabSelectionHelper;
import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelProvidesFactory implements Factory<TabSelectionHelper> {
  @Override
  public TabSelectionHelper get() {
    return provideItems(null, null);
  }

  /**
   * Both arguments go straight to the module; nothing is substituted here when either is null.
   */
  public static TabSelectionHelper provideItems(LiveData<ThemeColors> themeColors,
      LanguageAccessibilityVoiceOver voiceOver) {
    return Preconditions.checkNotNullFromProvides(SettingsComponentFactory.INSTANCE.createThemeLanguageState(themeColors, voiceOver));
  }
}
