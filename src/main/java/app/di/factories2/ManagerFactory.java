package app.di.factories2;

import android.content.res.AssetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.moreactions.MoreActionsStrings;
import app.fentelin.simulation.SimulatedPathsLoader;

/**
 * Builds the simulated paths loader from the asset manager and action strings.
 */
public final class ManagerFactory implements Factory<SimulatedPathsLoader> {
  private final Provider<AssetManager> assetsProvider;

  private final Provider<MoreActionsStrings> resolverProvider;

  public ManagerFactory(Provider<AssetManager> assetsProvider,
      Provider<MoreActionsStrings> resolverProvider) {
    this.assetsProvider = assetsProvider;
    this.resolverProvider = resolverProvider;
  }

  public static ManagerFactory create(Provider<AssetManager> assetsProvider,
      Provider<MoreActionsStrings> resolverProvider) {
    return new ManagerFactory(assetsProvider, resolverProvider);
  }

  /**
   * Assets first, strings second, matching provideSimulatedRouteSource.
   */
  public static SimulatedPathsLoader provideManager(AssetManager assets,
      MoreActionsStrings resolver) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideSimulatedRouteSource(assets, resolver));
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
