/*
 * Dagger factory that builds a GeniusResultsPoller around a GlobalSearchRepository, resolving the
 * repository on each get(). This is the poller type that GlobalSearchResultsProvider passes to its
 * view model.
 */
package app.globalsearch;

import com.zennetec.mobilesky.repository.GlobalSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchResultsProvider implements Factory<GeniusResultsPoller> {
  private final Provider<GlobalSearchRepository> repositoryProvider;

  public SearchResultsProvider(Provider<GlobalSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SearchResultsProvider create(Provider<GlobalSearchRepository> repositoryProvider) {
    return new SearchResultsProvider(repositoryProvider);
  }

  /**
   * Static, so a poller can be built from a ready repository without the factory.
   */
  public static GeniusResultsPoller newInstance(GlobalSearchRepository repository) {
    return new GeniusResultsPoller(repository);
  }

  @Override
  public GeniusResultsPoller get() {
    return newInstance(repositoryProvider.get());
  }
}
