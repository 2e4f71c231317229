/*
 * Stores two per-user offline flags, whether background downloading is enabled and whether it is
 * limited to Wi-Fi, in the "offline_user_prefs" named preferences for the environment URL. Each
 * key is a constant prefix followed directly by the server instance ID and then the user sys ID,
 * so each instance and user pair gets its own value. Getters default to false, and setters skip
 * the write when the user ID is missing.
 */
package com.zennetec.sdk.offline

import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.UserPropertiesRepository
import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider
import javax.inject.Inject
import javax.inject.Provider
import logging.AppLogger

internal open class OfflineUserPreferences @Inject constructor(
    preferenceProvider: PreferenceProvider,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    environment: ChatSession,
    environmentUrl: String,
) : NamedPreferences(preferenceProvider, "offline_user_prefs", environmentUrl) {
    /**
     * The user repository is captured once at construction, but userSysId is read again on every
     * call.
     */
    private val userRepository: UserPropertiesRepository = environment.userRepository

    open fun isBackgroundDownloadOverWifiOnly(): Boolean {
        val instanceId = serverPropertiesRepoProvider.get().instanceId
        // A missing user ID is only logged. The read still goes ahead, and the key is just the
        // prefix plus the instance ID.
        val userId = userRepository.userSysId.orEmpty().also {
            if (it.isEmpty()) {
                AppLogger.debug("Cannot get background download using wifi only preference due to missing missing userid")
            }
        }

        // A key that was never written reads as false.
        return preferences.getBoolean(OFFLINE_BACKGROUND_DOWNLOAD_OVER_WIFI_EXCLUSIVE + instanceId + userId, false)
    }

    open fun isBackgroundDownloadingEnabled(): Boolean {
        val instanceId = serverPropertiesRepoProvider.get().instanceId
        // This uses the same fallback as the Wi-Fi getter: it logs, then reads the key with only
        // the instance ID appended.
        val userId = userRepository.userSysId.orEmpty().also {
            if (it.isEmpty()) {
                AppLogger.debug("Cannot get offline background downloading preference due to missing userid")
            }
        }

        return preferences.getBoolean(OFFLINE_BACKGROUND_DOWNLOADING_ENABLED + instanceId + userId, false)
    }

    open fun setBackgroundDownloadOverWifiOnly(isBackgroundDownloadOverWiFiOnlyEnabled: Boolean) {
        val instanceId = serverPropertiesRepoProvider.get().instanceId
        val userID = userRepository.userSysId.orEmpty().also {
            if (it.isEmpty()) {
                AppLogger.debug("Cannot save background download over wifi only preference due to missing userid")
                // This return exits the setter, so it never writes under a key that lacks the user
                // ID. A getter reading that key still gets false unless something else stored it.
                return
            }
        }

        putBoolean(OFFLINE_BACKGROUND_DOWNLOAD_OVER_WIFI_EXCLUSIVE + instanceId + userID, isBackgroundDownloadOverWiFiOnlyEnabled)
    }

    open fun setBackgroundDownloadingEnabled(isBackgroundDownloadingEnabled: Boolean) {
        val instanceId = serverPropertiesRepoProvider.get().instanceId
        val userID = userRepository.userSysId.orEmpty().also {
            if (it.isEmpty()) {
                AppLogger.debug("Cannot save offline background downloading preference due to missing userid")
                // This is the same early exit as in the Wi-Fi setter.
                return
            }
        }

        putBoolean(OFFLINE_BACKGROUND_DOWNLOADING_ENABLED + instanceId + userID, isBackgroundDownloadingEnabled)
    }

    /**
     * The prefixes are joined to the instance and user IDs with no separator between them.
     */
    companion object {
        private const val OFFLINE_BACKGROUND_DOWNLOAD_OVER_WIFI_EXCLUSIVE = "offline_background_download_over_wifi_only"
        private const val OFFLINE_BACKGROUND_DOWNLOADING_ENABLED = "offline_background_downloading_enabled_key"
    }
}
