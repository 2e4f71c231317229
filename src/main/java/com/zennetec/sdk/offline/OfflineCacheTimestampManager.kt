package com.zennetec.sdk.offline

import com.zennetec.sdk.utils.pairIfNotNull
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class OfflineCacheTimestampManager @Inject constructor(
    private val offlinePreferences: OfflineCachePreferences
) {
    /**
     * Starts from the persisted dates; the refresh date always starts as null.
     */
    val cachedTimes = OfflineCachedDateInfo(offlinePreferences.cacheDate,
            offlinePreferences.cacheExpirationDate, null)

    /**
     * Saves the date relevant times of the offline cache.
     * @param cacheExpirationDate The date in which the offline cache expires.
     * @param refreshTimestamp (optional) A timestamp of the date to mark the offline cache as stale.
     */
    fun saveCacheTimes(cacheExpirationDate: Long, refreshTimestamp: Long?) {
        Timber.d("Saving cached times")
        // The cached date is the moment of saving, not a time passed in by the caller.
        cachedTimes.cachedDate = Date()
        cachedTimes.cacheExpirationDate = Date(cacheExpirationDate)
        // A null timestamp clears any earlier refresh date rather than keeping it.
        cachedTimes.cacheRefreshNeededDate = refreshTimestamp?.let { Date(it) }

        //go ahead and persist the cache dates here as well
        pairIfNotNull(cachedTimes.cachedDate, cachedTimes.cacheExpirationDate)?.let {
            // Both dates are set just above, so the pair is never null here and the dates are
            // always persisted.
            offlinePreferences.setCacheDates(it.first, it.second, cachedTimes.cacheRefreshNeededDate)
        }
    }
}
