/*
 * Dagger factory for SearchSuggestionsViewModel, which takes a GlobalSearchRepository and a
 * SearchTraceReporter. Both are resolved on every get(), so each view model is built from new
 * calls to the two providers.
 */
package app.globalsearch;

import com.zennetec.mobilesky.repository.GlobalSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchSessionProvider implements Factory<SearchSuggestionsViewModel> {
  private final Provider<GlobalSearchRepository> repositoryProvider;

  /**
   * SearchTraceReporter is the type SearchStateProvider in this package builds by wrapping a
   * PerformanceTraceReporter.
   */
  private final Provider<SearchTraceReporter> searchStateProvider;

  public SearchSessionProvider(Provider<GlobalSearchRepository> repositoryProvider,
      Provider<SearchTraceReporter> searchStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.searchStateProvider = searchStateProvider;
  }

  public static SearchSessionProvider create(Provider<GlobalSearchRepository> repositoryProvider,
      Provider<SearchTraceReporter> searchStateProvider) {
    return new SearchSessionProvider(repositoryProvider, searchStateProvider);
  }

  public static SearchSuggestionsViewModel newInstance(GlobalSearchRepository repository,
      SearchTraceReporter searchState) {
    return new SearchSuggestionsViewModel(repository, searchState);
  }

  @Override
  public SearchSuggestionsViewModel get() {
    // The repository is resolved before the trace reporter, so if the repository provider throws,
    // the second provider is never called.
    return newInstance(repositoryProvider.get(), searchStateProvider.get());
  }
}
