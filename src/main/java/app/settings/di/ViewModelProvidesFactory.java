package app.settings.di;

import androidx.lifecycle.LiveData;

import app.language2.LanguageAccessibilityVoiceOver;
import app.language2.LanguageItemBinder;
import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelProvidesFactory implements Factory<LanguageItemBinder> {
  @Override
  public LanguageItemBinder get() {
    return provideItems(null, null);
  }

  /**
   * Both arguments go straight to the module; nothing is substituted here when either is null.
   */
  public static LanguageItemBinder provideItems(LiveData<ThemeColors> themeColors,
      LanguageAccessibilityVoiceOver voiceOver) {
    return Preconditions.checkNotNullFromProvides(LanguageSettingsModule.INSTANCE.createThemeLanguageState(themeColors, voiceOver));
  }
}
