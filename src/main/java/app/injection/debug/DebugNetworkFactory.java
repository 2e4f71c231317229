package app.injection.debug;

import talronor.DebugTraceRepository;

import lw.e_2;
import lw.k;

/**
 * Factory that creates a new FilterViewModel on each get() from the trace repository the provider
 * currently returns.
 */
public final class DebugNetworkFactory implements e_2<FilterViewModel> {
  private final k<DebugTraceRepository> dataSourceProvider;

  public DebugNetworkFactory(k<DebugTraceRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FilterViewModel get() {
    return provideDebugNetwork(dataSourceProvider.get());
  }

  public static DebugNetworkFactory create(k<DebugTraceRepository> dataSourceProvider) {
    return new DebugNetworkFactory(dataSourceProvider);
  }

  /**
   * This static variant builds from a resolved repository, without going through a provider.
   */
  public static FilterViewModel provideDebugNetwork(DebugTraceRepository dataSource) {
    return new FilterViewModel(dataSource);
  }
}
