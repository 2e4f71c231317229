package app.indoormap.cache

import app.mapcache.MapCache
import app.result.successUnit

/**
 * Clears the entire map cache database in a single call.
 */
internal class ClearMapCacheUseCase(private val mapCache: MapCache) {

    /**
     * Clears the custom, indoor atlas and default map caches one after another.
     *
     * @return A successful Result containing Unit.
     */
    suspend operator fun invoke(): Result<Unit> {
        // Each failure is ignored so a failing cache does not stop the others from being cleared.
        mapCache.clearCustomMapCache().onSuccess { }.onFailure { }
        mapCache.clearAlriRexMapCache().onSuccess { }.onFailure { }
        mapCache.clearServiceNowMapCache().onSuccess { }.onFailure { }
        // Success is returned even when some clears failed.
        return Result.successUnit()
    }
}
