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
 * Each method sets one fragment member. Names differ from the fields, for example injectRouter
 * sets settingsLanguageTitleHelper and takes a ThemeRepository.
 */
public final class SettingsLanguageFragmentInjector implements
    MembersInjector<SettingsLanguageFragment> {
  private final javax.inject.Provider<AppPreferences> localeManagerProvider;
  private final javax.inject.Provider<RestringFallbackLoader> networkMonitorProvider;
  private final javax.inject.Provider<LanguageAccessibilityVoiceOver> presenterProvider;
  private final javax.inject.Provider<TabSelectionHelper> viewModelProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> languageLiveDataProvider;
  private final javax.inject.Provider<ThemeRepository> routerProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsLanguageFragmentInjector(
      javax.inject.Provider<AppPreferences> localeManagerProvider,
      javax.inject.Provider<RestringFallbackLoader> networkMonitorProvider,
      javax.inject.Provider<LanguageAccessibilityVoiceOver> presenterProvider,
      javax.inject.Provider<TabSelectionHelper> viewModelProvider,
      javax.inject.Provider<LiveData<ThemeColors>> languageLiveDataProvider,
      javax.inject.Provider<ThemeRepository> routerProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.presenterProvider = presenterProvider;
    this.viewModelProvider = viewModelProvider;
    this.languageLiveDataProvider = languageLiveDataProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SettingsLanguageFragment instance) {
    injectLocaleManager(instance, localeManagerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectLanguageLiveData(instance, languageLiveDataProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectLocaleManager(SettingsLanguageFragment instance,
      AppPreferences localeManager) {
    instance.preferences = localeManager;
  }

  public static void injectNetworkMonitor(SettingsLanguageFragment instance,
      RestringFallbackLoader networkMonitor) {
    instance.restringFallbackStringsLoader = networkMonitor;
  }

  /**
   * The parameter named settingsViewModel is a LanguageAccessibilityVoiceOver and is stored as
   * settingsAccessibilityVoiceOver.
   */
  public static void injectPresenter(SettingsLanguageFragment instance,
      LanguageAccessibilityVoiceOver settingsViewModel) {
    instance.settingsAccessibilityVoiceOver = settingsViewModel;
  }

  public static void injectViewModel(SettingsLanguageFragment instance,
      TabSelectionHelper settingsViewModelFactory) {
    instance.settingsLanguageViewHolderBinder = settingsViewModelFactory;
  }

  public static void injectLanguageLiveData(SettingsLanguageFragment instance,
      LiveData<ThemeColors> languageLiveData) {
    instance.themeColors = languageLiveData;
  }

  public static void injectRouter(SettingsLanguageFragment instance,
      ThemeRepository router) {
    instance.settingsLanguageTitleHelper = router;
  }

  public static void injectViewModelFactory(SettingsLanguageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
