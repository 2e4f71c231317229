package app.di.model;

import app.di.settings.AccessibilityVoiceOver;

import lw.e_2;
import lw.j;

public final class SettingsModelFactory implements e_2<AccessibilityVoiceOver> {
  @Override
  public AccessibilityVoiceOver get() {
    return provideAccessibilityVoiceOver();
  }

  public static AccessibilityVoiceOver provideAccessibilityVoiceOver() {
    // The module result is passed through j.f before it is returned.
    return j.f(SettingsModule.INSTANCE.provideAccessibilityVoiceOver());
  }
}
