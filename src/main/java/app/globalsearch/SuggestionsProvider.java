/*
 * Dagger factory that builds a GlobalSearchConfigProvider from an AlpRepository, resolving the
 * repository on every get(). SearchControllerProvider takes the same type for its launcher's first
 * argument.
 */
package app.globalsearch;

import com.zennetec.mobilesky.repository.AlpRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SuggestionsProvider implements Factory<GlobalSearchConfigProvider> {
  private final Provider<AlpRepository> repositoryProvider;

  public SuggestionsProvider(Provider<AlpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SuggestionsProvider create(Provider<AlpRepository> repositoryProvider) {
    return new SuggestionsProvider(repositoryProvider);
  }

  /**
   * Static, so the config object can be built from a ready repository.
   */
  public static GlobalSearchConfigProvider newInstance(AlpRepository repository) {
    return new GlobalSearchConfigProvider(repository);
  }

  @Override
  public GlobalSearchConfigProvider get() {
    return newInstance(repositoryProvider.get());
  }
}
