/*
 * Creates a new FilterViewModel from a DebugTraceRepository on every get(); create() wraps a
 * repository provider in a new factory, and provideDebugNetwork builds the view model directly
 * from a repository.
 */
package app.injection.debug;

import talronor.DebugTraceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugNetworkFactory implements Factory<FilterViewModel> {
  private final Provider<DebugTraceRepository> dataSourceProvider;

  public DebugNetworkFactory(Provider<DebugTraceRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FilterViewModel get() {
    return provideDebugNetwork(dataSourceProvider.get());
  }

  public static DebugNetworkFactory create(Provider<DebugTraceRepository> dataSourceProvider) {
    return new DebugNetworkFactory(dataSourceProvider);
  }

  /**
   * Takes an already resolved repository, not a provider.
   */
  public static FilterViewModel provideDebugNetwork(DebugTraceRepository dataSource) {
    return new FilterViewModel(dataSource);
  }
}
