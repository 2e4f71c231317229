/*
 * Fills seven members of a SettingsLanguageFragment for the dagger graph. injectMembers resolves
 * every provider at injection time, so the fragment receives ready instances and none of its own
 * providers. It then writes each instance through a static setter that assigns the matching field.
 * No setter reads another member, so the setters can also be called one at a time, and their
 * relative order has no effect on the result.
 */
package app.language2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageFragment;
import com.zennetec.mobilesky.utils.AppPreferences;

import dagger.MembersInjector;

import app.locale.RestringFallbackLoader;

import app.theme2.ThemeRepository;

import app.model.ThemeColors;

/**
 * Each method sets one fragment member.
 */
public final class SettingsLanguageFragmentInjector implements
    MembersInjector<SettingsLanguageFragment> {
  private final javax.inject.Provider<AppPreferences> preferencesProvider;
  private final javax.inject.Provider<RestringFallbackLoader> restringFallbackStringsLoaderProvider;
  private final javax.inject.Provider<LanguageAccessibilityVoiceOver> settingsAccessibilityVoiceOverProvider;
  /**
   * Named settingsLanguageViewHolderBinderProvider but typed TabSelectionHelper. The fragment
   * field it fills carries the same kind of name, so the name alone does not tell the type.
   */
  private final javax.inject.Provider<TabSelectionHelper> settingsLanguageViewHolderBinderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  /**
   * Supplies a ThemeRepository, which is written to the fragment field
   * settingsLanguageTitleHelper.
   */
  private final javax.inject.Provider<ThemeRepository> settingsLanguageTitleHelperProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsLanguageFragmentInjector(
      javax.inject.Provider<AppPreferences> preferencesProvider,
      javax.inject.Provider<RestringFallbackLoader> restringFallbackStringsLoaderProvider,
      javax.inject.Provider<LanguageAccessibilityVoiceOver> settingsAccessibilityVoiceOverProvider,
      javax.inject.Provider<TabSelectionHelper> settingsLanguageViewHolderBinderProvider,
      javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider,
      javax.inject.Provider<ThemeRepository> settingsLanguageTitleHelperProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.restringFallbackStringsLoaderProvider = restringFallbackStringsLoaderProvider;
    this.settingsAccessibilityVoiceOverProvider = settingsAccessibilityVoiceOverProvider;
    this.settingsLanguageViewHolderBinderProvider = settingsLanguageViewHolderBinderProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.settingsLanguageTitleHelperProvider = settingsLanguageTitleHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SettingsLanguageFragment instance) {
    // Each provider is resolved once per call, in this order. A provider that throws stops
    // injection with the earlier members already set and the later ones left unset.
    injectPreferences(instance, preferencesProvider.get());
    injectRestringFallbackStringsLoader(instance, restringFallbackStringsLoaderProvider.get());
    injectSettingsAccessibilityVoiceOver(instance, settingsAccessibilityVoiceOverProvider.get());
    injectSettingsLanguageViewHolderBinder(instance, settingsLanguageViewHolderBinderProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectSettingsLanguageTitleHelper(instance, settingsLanguageTitleHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the fragment field directly from this package, so each target field must stay public;
   * the fragment lives in another package.
   */
  public static void injectPreferences(SettingsLanguageFragment instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRestringFallbackStringsLoader(SettingsLanguageFragment instance,
      RestringFallbackLoader restringFallbackStringsLoader) {
    instance.restringFallbackStringsLoader = restringFallbackStringsLoader;
  }

  public static void injectSettingsAccessibilityVoiceOver(SettingsLanguageFragment instance,
      LanguageAccessibilityVoiceOver settingsAccessibilityVoiceOver) {
    instance.settingsAccessibilityVoiceOver = settingsAccessibilityVoiceOver;
  }

  public static void injectSettingsLanguageViewHolderBinder(SettingsLanguageFragment instance,
      TabSelectionHelper settingsLanguageViewHolderBinder) {
    instance.settingsLanguageViewHolderBinder = settingsLanguageViewHolderBinder;
  }

  public static void injectThemeColors(SettingsLanguageFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectSettingsLanguageTitleHelper(SettingsLanguageFragment instance,
      ThemeRepository settingsLanguageTitleHelper) {
    instance.settingsLanguageTitleHelper = settingsLanguageTitleHelper;
  }

  public static void injectViewModelFactory(SettingsLanguageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
