package app.reference.adapters;

import app.model.ThemeColors;

import app.resources2.OfflineModeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for SelectedDisplayValueAdapterProvider; the theme provider is kept lazy and the offline
 * manager is resolved on each get().
 */
public final class FilterProvider implements Factory<SelectedDisplayValueAdapterProvider> {
  private final Provider<ThemeColors> repositoryProvider;

  private final Provider<OfflineModeManager> contextProvider;

  public FilterProvider(Provider<ThemeColors> repositoryProvider,
      Provider<OfflineModeManager> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static FilterProvider create(Provider<ThemeColors> repositoryProvider,
      Provider<OfflineModeManager> contextProvider) {
    return new FilterProvider(repositoryProvider, contextProvider);
  }

  /**
   * The repository stays a javax.inject.Provider, so the theme colours are read only when the
   * adapter asks for them.
   */
  public static SelectedDisplayValueAdapterProvider newInstance(
      javax.inject.Provider<ThemeColors> repository, OfflineModeManager context) {
    return new SelectedDisplayValueAdapterProvider(repository, context);
  }

  @Override
  public SelectedDisplayValueAdapterProvider get() {
    return newInstance(repositoryProvider, contextProvider.get());
  }
}
