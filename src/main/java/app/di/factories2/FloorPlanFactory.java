package app.di.factories2;

import app.indoormap.cache.GetCacheSizeInBytesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.mapcache.MapCache;

/**
 * Builds the cache size use case from the map cache.
 */
public final class FloorPlanFactory implements Factory<GetCacheSizeInBytesUseCase> {
  private final Provider<MapCache> planProvider;

  public FloorPlanFactory(Provider<MapCache> planProvider) {
    this.planProvider = planProvider;
  }

  public static FloorPlanFactory create(Provider<MapCache> planProvider) {
    return new FloorPlanFactory(planProvider);
  }

  /**
   * Static form; the map cache is handed to ServiceProviders unchanged.
   */
  public static GetCacheSizeInBytesUseCase provideFloorPlan(MapCache plan) {
    return Preconditions.checkNotNullFromProvides(new GetCacheSizeInBytesUseCase(plan));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GetCacheSizeInBytesUseCase get() {
    // The cache is resolved on every call.
    return provideFloorPlan(planProvider.get());
  }
}
