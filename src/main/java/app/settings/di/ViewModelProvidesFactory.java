package app.settings.di;

import androidx.lifecycle.LiveData;

import app.language2.LanguageAccessibilityVoiceOver;
import app.language2.LanguageItemBinder;
import app.model.ThemeColors;

import lw.e_2;
import lw.j;

public final class ViewModelProvidesFactory implements e_2<LanguageItemBinder> {
  @Override
  public LanguageItemBinder get() {
    return provideItems(null, null);
  }

  /**
   * Both arguments go straight to the module; nothing is substituted here when either is null.
   */
  public static LanguageItemBinder provideItems(LiveData<ThemeColors> themeColors,
      LanguageAccessibilityVoiceOver voiceOver) {
    return j.f(LanguageSettingsModule.INSTANCE.createThemeLanguageState(themeColors, voiceOver));
  }
}
