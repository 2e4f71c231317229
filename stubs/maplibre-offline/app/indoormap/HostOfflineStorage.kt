// Stand-in for the map engine's offline tile cache (MapLibre's OfflineManager, native only, which
// can't run on this host; app.indoormap.OfflineStorage reaches it): no map engine runs here, so no
// tiles are ever stored and the cache is always empty.
package app.indoormap

class HostOfflineStorage : OfflineStorageApi {
    override fun getCacheSizeMb(): Double = 0.0

    override suspend fun clearCache(): Result<Double> = Result.success(0.0)
}
