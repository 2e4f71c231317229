package app.language2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.LanguageChannelPreferencesFragment;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.MembersInjector;

import app.resources2.OfflineModeManager;

import app.model.ThemeColors;

/**
 * Method names do not match the target fields. For example, injectLoadingState sets isDark and
 * injectSessionStore sets offlineModeTracker, so map by type, not by name.
 */
public final class LanguageChannelPreferencesFragmentInjector implements
    MembersInjector<LanguageChannelPreferencesFragment> {
  private final javax.inject.Provider<ApiVersion> featureToggleProvider;
  private final javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;
  private final javax.inject.Provider<LiveData<Boolean>> loadingStateProvider;
  private final javax.inject.Provider<OfflineModeManager> sessionStoreProvider;
  private final javax.inject.Provider<AppPreferences> localeManagerProvider;
  private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;
  private final javax.inject.Provider<ThemeColors> languageProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> languageLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LanguageChannelPreferencesFragmentInjector(
      javax.inject.Provider<ApiVersion> featureToggleProvider,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<LiveData<Boolean>> loadingStateProvider,
      javax.inject.Provider<OfflineModeManager> sessionStoreProvider,
      javax.inject.Provider<AppPreferences> localeManagerProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<ThemeColors> languageProvider,
      javax.inject.Provider<LiveData<ThemeColors>> languageLiveDataProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.analyticsProvider = analyticsProvider;
    this.loadingStateProvider = loadingStateProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.propertiesProvider = propertiesProvider;
    this.languageProvider = languageProvider;
    this.languageLiveDataProvider = languageLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LanguageChannelPreferencesFragment instance) {
    injectFeatureToggle(instance, featureToggleProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider);
    injectLoadingState(instance, loadingStateProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectProperties(instance, propertiesProvider.get());
    injectLanguageProvider(instance, languageProvider);
    injectLanguageLiveData(instance, languageLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFeatureToggle(LanguageChannelPreferencesFragment instance,
      ApiVersion featureToggle) {
    instance.apiVersion = featureToggle;
  }

  public static void injectAnalyticsProvider(LanguageChannelPreferencesFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.appseeAnalyticsTracker = analyticsProvider;
  }

  public static void injectLoadingState(LanguageChannelPreferencesFragment instance,
      LiveData<Boolean> loadingState) {
    instance.isDark = loadingState;
  }

  public static void injectSessionStore(LanguageChannelPreferencesFragment instance,
      OfflineModeManager sessionStore) {
    instance.offlineModeTracker = sessionStore;
  }

  public static void injectLocaleManager(LanguageChannelPreferencesFragment instance,
      AppPreferences localeManager) {
    instance.preferences = localeManager;
  }

  /**
   * Uses setMobileProperties rather than a field write, so the setter's logic runs during
   * injection.
   */
  public static void injectProperties(LanguageChannelPreferencesFragment instance,
      ServerPropertiesPreferences properties) {
    instance.setMobileProperties(properties);
  }

  /**
   * themeColors holds a provider that is fetched on demand, while themeColorsLiveData holds the
   * observable value. These are two distinct members.
   */
  public static void injectLanguageProvider(LanguageChannelPreferencesFragment instance,
      javax.inject.Provider<ThemeColors> languageProvider) {
    instance.themeColors = languageProvider;
  }

  public static void injectLanguageLiveData(LanguageChannelPreferencesFragment instance,
      LiveData<ThemeColors> languageLiveData) {
    instance.themeColorsLiveData = languageLiveData;
  }

  public static void injectViewModelFactory(LanguageChannelPreferencesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
