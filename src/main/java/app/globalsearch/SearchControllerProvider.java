/*
 * Dagger factory for GlobalSearchLauncher. get() resolves the search config and the
 * destination-screen factory at once. It passes the ServerPropertiesPreferences provider along
 * unresolved, so the launcher fetches preferences itself when it needs them.
 */
package app.globalsearch;

import com.zennetec.mobilesky.ui.search.DestinationScreenFactory;
import com.zennetec.mobilesky.ui.search.GlobalSearchLauncher;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchControllerProvider implements Factory<GlobalSearchLauncher> {
  /**
   * GlobalSearchConfigProvider is the type SuggestionsProvider in this package builds from an
   * AlpRepository.
   */
  private final Provider<GlobalSearchConfigProvider> suggestionsProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  /**
   * DestinationScreenFactory is the type SearchOptionsProvider builds, with no dependencies.
   */
  private final Provider<DestinationScreenFactory> optionsProvider;

  public SearchControllerProvider(Provider<GlobalSearchConfigProvider> suggestionsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<DestinationScreenFactory> optionsProvider) {
    this.suggestionsProvider = suggestionsProvider;
    this.propertiesProvider = propertiesProvider;
    this.optionsProvider = optionsProvider;
  }

  public static SearchControllerProvider create(
      Provider<GlobalSearchConfigProvider> suggestionsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<DestinationScreenFactory> optionsProvider) {
    return new SearchControllerProvider(suggestionsProvider, propertiesProvider, optionsProvider);
  }

  /**
   * The argument order is config, then preferences provider, then destination factory, the same
   * order as the launcher constructor call below.
   */
  public static GlobalSearchLauncher newInstance(GlobalSearchConfigProvider suggestions,
      javax.inject.Provider<ServerPropertiesPreferences> properties,
      DestinationScreenFactory options) {
    return new GlobalSearchLauncher(suggestions, properties, options);
  }

  @Override
  public GlobalSearchLauncher get() {
    // Makes two get() calls and one pass-through, evaluated left to right. If the first throws,
    // the options provider is never asked.
    return newInstance(suggestionsProvider.get(), propertiesProvider, optionsProvider.get());
  }
}
