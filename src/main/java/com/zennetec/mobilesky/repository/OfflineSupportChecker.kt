/*
 * Reports true only while offline and when the server properties enable the offline bypass cache;
 * properties are read from the provider on every call.
 */
package com.zennetec.mobilesky.repository

import app.resources2.OfflineModeManager
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Inject
import javax.inject.Provider

class OfflineSupportChecker @Inject constructor(
    private val offlineModeTracker: OfflineModeManager,
    private val serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
) {

    fun isOfflineModeSupported() = offlineModeTracker.isOffline && serverPropertiesRepo.get().isOfflineBypassCacheEnabled()
}
