/*
 * Callback contract for reporting cache cancellations, with whether they were explicit, and cache
 * requests.
 */
package com.zennetec.mobilesky.ui.offline

import com.zennetec.sdk.offline.OfflineCacheRequestType

interface OfflineCacheListener {
    fun onCacheCancel(isExplicitCancel: Boolean)

    fun onCacheRequest(requestType: OfflineCacheRequestType?)
}
