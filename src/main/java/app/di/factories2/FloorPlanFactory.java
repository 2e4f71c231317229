package app.di.factories2;

import app.indoormap.cache.GetCacheSizeInBytesUseCase;
import lw.e_2;
import lw.j;
import lw.k;
import app.mapcache.MapCache;

/**
 * Builds the cache size use case from the map cache.
 */
public final class FloorPlanFactory implements e_2<GetCacheSizeInBytesUseCase> {
  private final k<MapCache> planProvider;

  public FloorPlanFactory(k<MapCache> planProvider) {
    this.planProvider = planProvider;
  }

  public static FloorPlanFactory create(k<MapCache> planProvider) {
    return new FloorPlanFactory(planProvider);
  }

  /**
   * Static form; the map cache is handed to ServiceProviders unchanged.
   */
  public static GetCacheSizeInBytesUseCase provideFloorPlan(MapCache plan) {
    return j.f(ServiceProviders.INSTANCE.provideGetCacheSizeInBytesUseCase(plan));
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
