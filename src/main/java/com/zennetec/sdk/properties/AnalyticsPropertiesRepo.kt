/*
 * Persists the analytics configuration from AnalyticsProperties into a named preference store
 * scoped by the session's environment URL. BasePropertiesRepo.commit walks every
 * AnalyticsPropertyKey and calls applyProperty, which picks the matching field and passes it to
 * setValue under the key's enum name. The stored* getters then read the same keys back, which
 * works because each companion constant equals its enum name.
 */
package com.zennetec.sdk.properties

import com.zennetec.sdk.ChatSession
import com.zennetec.storage.PreferenceProvider

class AnalyticsPropertiesRepo @javax.inject.Inject constructor(
    preferenceProvider: PreferenceProvider,
    environment: ChatSession
) : BasePropertiesRepo<AnalyticsProperties, AnalyticsPropertiesRepo.AnalyticsPropertyKey>(
    preferenceProvider,
    "AnalyticsPropertiesPreferences",
    environment.environmentURL,
    AnalyticsPropertyKey::class.java
) {
    override fun applyProperty(
        propertyEnum: AnalyticsPropertyKey,
        properties: AnalyticsProperties
    ): Boolean {
        // Booleans fall back to false when null. Null strings reach setValue's fallback branch,
        // which removes the key and reports a change.
        val objectToSave = when (propertyEnum) {
            AnalyticsPropertyKey.ANALYTICS_IS_ENABLED -> {
                properties.isAnalyticsEnabled ?: false
            }
            AnalyticsPropertyKey.ANALYTICS_ENDPOINT_URL -> properties.endpointUrl
            AnalyticsPropertyKey.ANALYTICS_API_KEY -> properties.apiKey
            AnalyticsPropertyKey.ANALYTICS_API_AUTH -> properties.apiAuth
            AnalyticsPropertyKey.ANALYTICS_INSTANCE_ID -> properties.instanceId
            // Only the first Android entry is used: with [iOS true, Android false] the result is
            // false, and with no Android entry or a null list it is also false.
            AnalyticsPropertyKey.VIDEO_RECORDING_ENABLED -> {
                val videoSettings = properties.videoSettings ?: emptyList()
                videoSettings
                    .firstOrNull { videoSettings -> videoSettings?.platform == VideoSettings.Platform.ANDROID }
                    ?.videoRecordingEnabled ?: false
            }
            AnalyticsPropertyKey.SEND_TO -> properties.sendTo
            AnalyticsPropertyKey.APPLICATION_SYS_ID -> properties.applicationSysId

        }
        return setValue(propertyEnum.name, objectToSave)
    }

    val storedSendTo: String?
        get() = Prefs.getString(SEND_TO, null)

    val storedApiAuth: String?
        get() = Prefs.getString(ANALYTICS_API_AUTH, null)

    val storedApplicationSysId: String?
        get() = Prefs.getString(APPLICATION_SYS_ID, null)

    val storedApiKey: String?
        get() = Prefs.getString(ANALYTICS_API_KEY, null)

    val storedInstanceId: String?
        get() = Prefs.getString(ANALYTICS_INSTANCE_ID, null)

    val storedEndpointUrl: String?
        get() = Prefs.getString(ANALYTICS_ENDPOINT_URL, null)

    val isStoredAnalyticsEnabled: Boolean
        get() = Prefs.getBoolean(ANALYTICS_IS_ENABLED, false)

    val isStoredVideoRecordingEnabled: Boolean
        get() = Prefs.getBoolean(VIDEO_RECORDING_ENABLED, false)

    /**
     * Declaration order is the order in which commit applies and reports the keys. Renaming a
     * constant changes its storage key, so the matching companion constant must change with it.
     */
    enum class AnalyticsPropertyKey {
        ANALYTICS_IS_ENABLED,
        ANALYTICS_ENDPOINT_URL,
        ANALYTICS_API_KEY,
        ANALYTICS_API_AUTH,
        ANALYTICS_INSTANCE_ID,
        VIDEO_RECORDING_ENABLED,
        SEND_TO,
        APPLICATION_SYS_ID,
    }

    /**
     * Wipes every key in this named store; apply() writes to disk asynchronously.
     */
    fun clearPreferences() {
        Prefs.edit().clear().apply()
    }

    companion object {
        private const val ANALYTICS_IS_ENABLED = "ANALYTICS_IS_ENABLED"
        private const val ANALYTICS_ENDPOINT_URL = "ANALYTICS_ENDPOINT_URL"
        private const val ANALYTICS_API_KEY = "ANALYTICS_API_KEY"
        private const val ANALYTICS_API_AUTH = "ANALYTICS_API_AUTH"
        private const val ANALYTICS_INSTANCE_ID = "ANALYTICS_INSTANCE_ID"
        private const val VIDEO_RECORDING_ENABLED = "VIDEO_RECORDING_ENABLED"
        private const val SEND_TO = "SEND_TO"
        private const val APPLICATION_SYS_ID = "APPLICATION_SYS_ID"
    }
}
