/*
 * Supplies a LanguageAccessibilityVoiceOver from
 * SettingsComponentFactory.INSTANCE.createVoiceOverAccessibility, with no inputs. It asks the
 * creator again on each get() and throws rather than returning null.
 */
package app.settings.di;

import app.language2.LanguageAccessibilityVoiceOver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesInstanceFactory implements Factory<LanguageAccessibilityVoiceOver> {
  @Override
  public LanguageAccessibilityVoiceOver get() {
    return provideInstance();
  }

  public static LanguageAccessibilityVoiceOver provideInstance() {
    return Preconditions.checkNotNullFromProvides(SettingsComponentFactory.INSTANCE.createVoiceOverAccessibility());
  }
}
