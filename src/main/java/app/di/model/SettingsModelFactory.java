package app.di.model;

import app.di.settings.AccessibilityVoiceOver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModelFactory implements Factory<AccessibilityVoiceOver> {
  @Override
  public AccessibilityVoiceOver get() {
    return provideAccessibilityVoiceOver();
  }

  public static AccessibilityVoiceOver provideAccessibilityVoiceOver() {
    // The module result is passed through checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideAccessibilityVoiceOver());
  }
}
