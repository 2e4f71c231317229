/*
 * Fills five fields of a SettingsThemeFragment: an AccessibilityVoiceOver, a LiveDataModel held as
 * settingsThemeViewHolderBinder, the theme colour LiveData, the ThemeRepository and a
 * ViewModelProvider.Factory. The constructor keeps the five providers. injectMembers resolves each
 * one once per call, in that order, and passes the result to a static setter that writes the
 * fragment field directly. The static setters need no injector instance and can set a single field
 * on their own.
 */
package app.di.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

import app.theme2.ThemeRepository;

import com.zennetec.mobilesky.settings.presentation.SettingsThemeFragment;

import dagger.MembersInjector;

public final class SettingsThemeMembersInjector
    implements MembersInjector<SettingsThemeFragment> {
  private final javax.inject.Provider<AccessibilityVoiceOver> settingsAccessibilityVoiceOverProvider;
  /**
   * Its values are LiveDataModel objects, stored in the fragment's settingsThemeViewHolderBinder
   * field.
   */
  private final javax.inject.Provider<LiveDataModel> settingsThemeViewHolderBinderProvider;
  /**
   * Values are LiveData of ThemeColors, so the fragment can observe colour changes instead of
   * holding one fixed value.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<ThemeRepository> themeRepositoryProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsThemeMembersInjector(javax.inject.Provider<AccessibilityVoiceOver> settingsAccessibilityVoiceOverProvider, javax.inject.Provider<LiveDataModel> settingsThemeViewHolderBinderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ThemeRepository> themeRepositoryProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.settingsAccessibilityVoiceOverProvider = settingsAccessibilityVoiceOverProvider;
    this.settingsThemeViewHolderBinderProvider = settingsThemeViewHolderBinderProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * No value is checked or cached here: whatever a provider returns, including null, is assigned
   * as is, and a second call overwrites every field.
   */
  @Override
  public void injectMembers(SettingsThemeFragment instance) {
    injectSettingsAccessibilityVoiceOver(instance, settingsAccessibilityVoiceOverProvider.get());
    injectSettingsThemeViewHolderBinder(instance, settingsThemeViewHolderBinderProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectThemeRepository(instance, themeRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSettingsAccessibilityVoiceOver(SettingsThemeFragment instance,
      AccessibilityVoiceOver settingsAccessibilityVoiceOver) {
    instance.settingsAccessibilityVoiceOver = settingsAccessibilityVoiceOver;
  }

  public static void injectSettingsThemeViewHolderBinder(SettingsThemeFragment instance,
      LiveDataModel settingsThemeViewHolderBinder) {
    instance.settingsThemeViewHolderBinder = settingsThemeViewHolderBinder;
  }

  public static void injectThemeColors(SettingsThemeFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemeRepository(SettingsThemeFragment instance, ThemeRepository themeRepository) {
    instance.themeRepository = themeRepository;
  }

  public static void injectViewModelFactory(SettingsThemeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
