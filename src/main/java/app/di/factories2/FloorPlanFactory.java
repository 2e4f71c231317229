/*
 * Builds a GetCacheSizeInBytesUseCase directly from the MapCache its provider yields, constructing
 * the use case here instead of calling a module.
 */
package app.di.factories2;

import app.indoormap.cache.GetCacheSizeInBytesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.mapcache.MapCache;

public final class FloorPlanFactory implements Factory<GetCacheSizeInBytesUseCase> {
  private final Provider<MapCache> mapCacheProvider;

  public FloorPlanFactory(Provider<MapCache> mapCacheProvider) {
    this.mapCacheProvider = mapCacheProvider;
  }

  public static FloorPlanFactory create(Provider<MapCache> mapCacheProvider) {
    return new FloorPlanFactory(mapCacheProvider);
  }

  public static GetCacheSizeInBytesUseCase provideFloorPlan(MapCache mapCache) {
    // A new use case is constructed per call, so the null check always passes and two calls give
    // two distinct objects.
    return Preconditions.checkNotNullFromProvides(new GetCacheSizeInBytesUseCase(mapCache));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GetCacheSizeInBytesUseCase get() {
    // Reads the MapCache provider each time get() runs.
    return provideFloorPlan(mapCacheProvider.get());
  }
}
