/*
 * Mutable holder for the cache's stored, expiry and refresh-needed dates.
 */
package com.zennetec.sdk.offline

import java.util.Date

data class OfflineCachedDateInfo(var cachedDate: Date?,
                                          var cacheExpirationDate: Date?,
                                          var cacheRefreshNeededDate: Date?)
