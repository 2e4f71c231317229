/*
 * Dagger factory for GlobalSearchViewModel. It hands the view model the
 * ServerPropertiesPreferences provider itself, so the preferences are fetched only when the view
 * model calls get(), never while it is being built.
 */
package app.globalsearch;

import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchAdapterProvider implements Factory<GlobalSearchViewModel> {
  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  public SearchAdapterProvider(Provider<ServerPropertiesPreferences> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  public static SearchAdapterProvider create(
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new SearchAdapterProvider(propertiesProvider);
  }

  public static GlobalSearchViewModel newInstance(
      javax.inject.Provider<ServerPropertiesPreferences> properties) {
    return new GlobalSearchViewModel(properties);
  }

  @Override
  public GlobalSearchViewModel get() {
    // Passes the field straight through, since the dagger.internal.Provider fits the
    // javax.inject.Provider parameter of newInstance.
    return newInstance(propertiesProvider);
  }
}
