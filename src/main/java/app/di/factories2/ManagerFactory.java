/*
 * Produces a SimulatedPathsLoader from an Android AssetManager and MoreActionsStrings by calling
 * IndoorMapModule.INSTANCE.provideSimulatedRouteSource.
 */
package app.di.factories2;

import android.content.res.AssetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.moreactions.MoreActionsStrings;
import app.fentelin.simulation.SimulatedPathsLoader;

public final class ManagerFactory implements Factory<SimulatedPathsLoader> {
  /**
   * The Android AssetManager, handed to the module as its first argument.
   */
  private final Provider<AssetManager> assetsProvider;

  /**
   * The strings, handed over as the second argument.
   */
  private final Provider<MoreActionsStrings> moreActionsStringsProvider;

  public ManagerFactory(Provider<AssetManager> assetsProvider,
      Provider<MoreActionsStrings> moreActionsStringsProvider) {
    this.assetsProvider = assetsProvider;
    this.moreActionsStringsProvider = moreActionsStringsProvider;
  }

  public static ManagerFactory create(Provider<AssetManager> assetsProvider,
      Provider<MoreActionsStrings> moreActionsStringsProvider) {
    return new ManagerFactory(assetsProvider, moreActionsStringsProvider);
  }

  public static SimulatedPathsLoader provideManager(AssetManager assets,
      MoreActionsStrings moreActionsStrings) {
    // The module result must be non-null, or checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideSimulatedRouteSource(assets, moreActionsStrings));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SimulatedPathsLoader get() {
    // Assets are read before strings, and both are read again on every call, so each get() asks
    // the module for a new loader.
    return provideManager(assetsProvider.get(), moreActionsStringsProvider.get());
  }
}
