package app.di.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

import app.theme2.ThemeRepository;

import com.zennetec.mobilesky.settings.presentation.SettingsThemeFragment;

import dagger.MembersInjector;

/**
 * Method names do not match the fields they set: injectStore sets settingsAccessibilityVoiceOver,
 * injectPreferences sets settingsThemeViewHolderBinder, injectState sets themeColors and
 * injectRouter sets themeRepository.
 */
public final class SettingsThemeMembersInjector
    implements MembersInjector<SettingsThemeFragment> {
  public static void injectStore(SettingsThemeFragment instance,
      AccessibilityVoiceOver settingsAccessibilityVoiceOver) {
    instance.settingsAccessibilityVoiceOver = settingsAccessibilityVoiceOver;
  }

  public static void injectPreferences(SettingsThemeFragment instance,
      LiveDataModel settingsThemeViewHolderBinder) {
    instance.settingsThemeViewHolderBinder = settingsThemeViewHolderBinder;
  }

  public static void injectState(SettingsThemeFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectRouter(SettingsThemeFragment instance, ThemeRepository themeRepository) {
    instance.themeRepository = themeRepository;
  }

  public static void injectViewModelFactory(SettingsThemeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
