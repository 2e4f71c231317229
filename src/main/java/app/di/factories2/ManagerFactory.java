package app.di.factories2;

import android.content.res.AssetManager;
import lw.e_2;
import lw.j;
import lw.k;
import app.moreactions.MoreActionsStrings;
import app.fentelin.simulation.SimulatedPathsLoader;

/**
 * Builds the simulated paths loader from the asset manager and action strings.
 */
public final class ManagerFactory implements e_2<SimulatedPathsLoader> {
  private final k<AssetManager> assetsProvider;

  private final k<MoreActionsStrings> resolverProvider;

  public ManagerFactory(k<AssetManager> assetsProvider,
      k<MoreActionsStrings> resolverProvider) {
    this.assetsProvider = assetsProvider;
    this.resolverProvider = resolverProvider;
  }

  public static ManagerFactory create(k<AssetManager> assetsProvider,
      k<MoreActionsStrings> resolverProvider) {
    return new ManagerFactory(assetsProvider, resolverProvider);
  }

  /**
   * Assets first, strings second, matching provideSimulatedRouteSource.
   */
  public static SimulatedPathsLoader provideManager(AssetManager assets,
      MoreActionsStrings resolver) {
    return j.f(IndoorMapModule.INSTANCE.provideSimulatedRouteSource(assets, resolver));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SimulatedPathsLoader get() {
    // Both inputs are resolved on every call.
    return provideManager(assetsProvider.get(), resolverProvider.get());
  }
}
