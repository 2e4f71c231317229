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
  private final javax.inject.Provider<AccessibilityVoiceOver> storeProvider;
  private final javax.inject.Provider<LiveDataModel> preferencesProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
  private final javax.inject.Provider<ThemeRepository> routerProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsThemeMembersInjector(javax.inject.Provider<AccessibilityVoiceOver> storeProvider, javax.inject.Provider<LiveDataModel> preferencesProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ThemeRepository> routerProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.storeProvider = storeProvider;
    this.preferencesProvider = preferencesProvider;
    this.stateProvider = stateProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SettingsThemeFragment instance) {
    injectStore(instance, storeProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectState(instance, stateProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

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
