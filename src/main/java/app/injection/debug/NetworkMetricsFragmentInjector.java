/*
 * Sets debug preferences, an isDark LiveData, a RestCallHistoryStore and the theme colour LiveData
 * on a NetworkMetricsFragment, resolving the four providers once each in that order and storing
 * the results through static setters.
 */
package app.injection.debug;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment;
import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore;

import app.model.ThemeColors;

/**
 * Field injector for the network metrics fragment.
 */
public final class NetworkMetricsFragmentInjector implements dagger.MembersInjector<NetworkMetricsFragment> {
  private final javax.inject.Provider<DebugPreferences> debugPreferencesProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  /**
   * The store reaches the fragment as a resolved instance, so the fragment keeps the object the
   * provider gave at injection time.
   */
  private final javax.inject.Provider<RestCallHistoryStore> networkMetricsRepositoryProvider;
  /**
   * Unlike the details fragment, this one receives the theme colour LiveData directly rather than
   * a provider of it.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

  public NetworkMetricsFragmentInjector(javax.inject.Provider<DebugPreferences> debugPreferencesProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<RestCallHistoryStore> networkMetricsRepositoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.isDarkProvider = isDarkProvider;
    this.networkMetricsRepositoryProvider = networkMetricsRepositoryProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  /**
   * Each call re-resolves all four providers, so injecting the same fragment twice replaces every
   * member.
   */
  @Override
  public void injectMembers(NetworkMetricsFragment instance) {
    injectDebugPreferences(instance, debugPreferencesProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectNetworkMetricsRepository(instance, networkMetricsRepositoryProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectDebugPreferences(NetworkMetricsFragment instance, DebugPreferences debugPreferences) {
    instance.debugPreferences = debugPreferences;
  }

  public static void injectIsDark(NetworkMetricsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectNetworkMetricsRepository(NetworkMetricsFragment instance, RestCallHistoryStore networkMetricsRepository) {
    instance.networkMetricsRepository = networkMetricsRepository;
  }

  /**
   * Field and parameter are named themeColors although they hold LiveData; the fragment observes
   * them rather than reading fixed colours.
   */
  public static void injectThemeColors(NetworkMetricsFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
