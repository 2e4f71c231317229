package app.offline

import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Inject
import javax.inject.Provider

/**
 * Tells whether the offline-transition feature applies: the instance has offline work enabled
 * (server property offline.enabled, read through [ServerPropertiesPreferences]). Callers use it to
 * decide whether losing or regaining the network moves the app into or out of offline mode,
 * whether offline banners show, and whether offline document paths are taken.
 *
 * The properties are read through a Provider on each call, because they change when the user
 * signs in to another instance or the properties are refreshed.
 */
class OfflineTransitionFeatureConditionHelper @Inject constructor(
    private val serverPropertiesProvider: Provider<ServerPropertiesPreferences>,
) {
    fun isFeatureEnabled(): Boolean = serverPropertiesProvider.get()?.isOfflineEnabled == true

    // The same condition under the names the callers use.
    fun isFeatureActive(): Boolean = isFeatureEnabled()

    fun isEnabled(): Boolean = isFeatureEnabled()

    fun isEligible(): Boolean = isFeatureEnabled()

    fun isOfflineEnabled(): Boolean = isFeatureEnabled()

    fun isNetworkTransitionEnabled(): Boolean = isFeatureEnabled()

    fun isOfflineStatusEnabled(): Boolean = isFeatureEnabled()

    fun isOfflineQueueEnabled(): Boolean = isFeatureEnabled()

    fun isOfflineWritebackEnabled(): Boolean = isFeatureEnabled()

    fun isSyncRequired(): Boolean = isFeatureEnabled()

    fun isParameterOffline(): Boolean = isFeatureEnabled()

    fun isOutboxUpdated(): Boolean = isFeatureEnabled()
}
