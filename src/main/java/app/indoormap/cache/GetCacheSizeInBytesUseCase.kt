/*
 * Sums the custom, AlriRex and offline map cache sizes into one byte count.
 */
package app.indoormap.cache

import app.mapcache.MapCache

internal class GetCacheSizeInBytesUseCase(private val mapCache: MapCache) {
    private val thresholdBytes = 400000L

    /**
     * Always succeeds; exceptions from the cache calls propagate.
     */
    suspend operator fun invoke(): Result<Long> {
        var offlineCacheSize = mapCache.getOfflineCacheSize()

        // Offline cache sizes below the threshold are not counted
        if (offlineCacheSize < thresholdBytes) {
            offlineCacheSize = 0
        }

        val customCacheSize = mapCache.getCustomMapCacheSize()
        val alriRexCacheSize = mapCache.getAlriRexMapCacheSize()
        // For example, offline 300000, custom 1000 and AlriRex 2000 gives 3000.
        return Result.success(customCacheSize + alriRexCacheSize + offlineCacheSize)
    }

}
