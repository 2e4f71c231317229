package app.settings.di;

import app.language2.LanguageAccessibilityVoiceOver;

import lw.e_2;
import lw.j;

public final class ProvidesInstanceFactory implements e_2<LanguageAccessibilityVoiceOver> {
  @Override
  public LanguageAccessibilityVoiceOver get() {
    return provideInstance();
  }

  /**
   * Static form of get(); get() keeps no state and calls this on every request.
   */
  public static LanguageAccessibilityVoiceOver provideInstance() {
    return j.f(LanguageSettingsModule.INSTANCE.createVoiceOverAccessibility());
  }
}
