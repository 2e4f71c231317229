/*
 * Fills nine members of a LanguageChannelPreferencesFragment for the dagger graph. injectMembers
 * walks through them in a fixed order, resolving seven providers at injection time and handing
 * over the analytics tracker and theme colours providers unresolved, each through its own static
 * method. Eight of those methods write a field directly; properties instead go through the
 * fragment's setMobileProperties setter. Because that setter runs partway through the sequence, it
 * sees the members injected before it but not themeColors, themeColorsLiveData or
 * viewModelFactory.
 */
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

public final class LanguageChannelPreferencesFragmentInjector implements
    MembersInjector<LanguageChannelPreferencesFragment> {
  private final javax.inject.Provider<ApiVersion> apiVersionProvider;
  private final javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
  private final javax.inject.Provider<AppPreferences> preferencesProvider;
  private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;
  /**
   * themeColorsProvider and themeColorsLiveDataProvider both carry theme colours. The first is
   * stored as a provider, so the fragment reads a ThemeColors value on demand. The second is
   * resolved once to a LiveData that the fragment can observe.
   */
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LanguageChannelPreferencesFragmentInjector(
      javax.inject.Provider<ApiVersion> apiVersionProvider,
      javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
      javax.inject.Provider<LiveData<Boolean>> isDarkProvider,
      javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider,
      javax.inject.Provider<AppPreferences> preferencesProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<ThemeColors> themeColorsProvider,
      javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.apiVersionProvider = apiVersionProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.isDarkProvider = isDarkProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.propertiesProvider = propertiesProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LanguageChannelPreferencesFragment instance) {
    // The plain field writes do not depend on one another. Order matters around injectProperties:
    // moving it changes which members are already set when setMobileProperties runs. If any
    // provider throws, the members after it stay unset.
    injectApiVersion(instance, apiVersionProvider.get());
    injectAppseeAnalyticsTracker(instance, appseeAnalyticsTrackerProvider);
    injectIsDark(instance, isDarkProvider.get());
    injectOfflineModeTracker(instance, offlineModeTrackerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectProperties(instance, propertiesProvider.get());
    injectThemeColors(instance, themeColorsProvider);
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectApiVersion(LanguageChannelPreferencesFragment instance,
      ApiVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }

  /**
   * Takes the provider rather than a tracker, matching the fragment field, so the tracker is
   * fetched only when the fragment asks for it.
   */
  public static void injectAppseeAnalyticsTracker(LanguageChannelPreferencesFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void injectIsDark(LanguageChannelPreferencesFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectOfflineModeTracker(LanguageChannelPreferencesFragment instance,
      OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  public static void injectPreferences(LanguageChannelPreferencesFragment instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Unlike the other setters, this one calls into the fragment. Whatever setMobileProperties does
   * therefore runs during injection, before the fragment has its theme colours and view model
   * factory.
   */
  public static void injectProperties(LanguageChannelPreferencesFragment instance,
      ServerPropertiesPreferences properties) {
    instance.setMobileProperties(properties);
  }

  public static void injectThemeColors(LanguageChannelPreferencesFragment instance,
      javax.inject.Provider<ThemeColors> themeColors) {
    // Writes from another package, so this field and the others assigned here must stay public in
    // the fragment.
    instance.themeColors = themeColors;
  }

  public static void injectThemeColorsLiveData(LanguageChannelPreferencesFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(LanguageChannelPreferencesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
