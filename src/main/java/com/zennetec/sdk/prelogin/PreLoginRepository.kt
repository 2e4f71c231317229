/*
 * Stores the pre-login configuration taken from a pre-auth response, keyed per environment URL, in
 * a named preference store as Gson JSON. savePreAuthResponse tries the response's mobile
 * properties first, then its custom properties, and clears any stored entry when neither supplies
 * a URL. storeProperties builds the PreLoginConfig and storeConfig writes it. getConfig reads it
 * back, and clearConfig deletes it.
 */
package com.zennetec.sdk.prelogin

import com.google.gson.Gson
import com.zennetec.custom_properties.PreLoginProperties
import com.zennetec.sdk.rest.responces.PreAuthResponse
import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider
import javax.inject.Inject

/**
 * Repository to maintain pre login properties and associated info.
 */
class PreLoginRepository @Inject constructor(
    preferenceProvider: PreferenceProvider
) : NamedPreferences(preferenceProvider, "prelogin_properties_repo") {
    companion object {
        private const val PREF_PRE_LOGIN_CONFIG = "prelogin_config"
    }

    /**
     * Store pre login configuration.
     */
    private fun storeConfig(config: PreLoginConfig, environmentUrl: String) {
        val preLoginConfigJson = Gson().toJson(config, PreLoginConfig::class.java)
        // Prefixing the key with environmentUrl gives each environment its own entry, so saving or
        // clearing for one URL leaves the others alone.
        putString(environmentUrl + PREF_PRE_LOGIN_CONFIG, preLoginConfigJson)
    }

    /**
     * Store pre login properties.
     */
    private fun storeProperties(
        preLoginProperties: PreLoginProperties?,
        source: PreLoginConfig.PreLoginSource,
        themeId: String?,
        environmentUrl: String
    ): Boolean {
        // A config is written only when both the properties object and its url are non-null.
        // Otherwise nothing is stored and false is returned, so the caller can fall back.
        preLoginProperties?.url?.let { preLoginUrl ->
            storeConfig(
                PreLoginConfig(
                    source,
                    preLoginUrl,
                    themeId,
                    preLoginProperties.loginLabelTranslationKey
                ),
                environmentUrl
            )
            return true
        }
        return false
    }

    /**
     * Get the pre login config.
     */
    fun getConfig(environmentUrl: String): PreLoginConfig? {
        val preLoginConfigJson = preferences.getString(environmentUrl + PREF_PRE_LOGIN_CONFIG, null)
        // If nothing is stored under the key, the string is null and Gson returns null for null
        // input, so callers get null rather than an exception.
        return Gson().fromJson(preLoginConfigJson, PreLoginConfig::class.java)
    }

    /**
     * Clear the pre login config.
     */
    fun clearConfig(environmentUrl: String) {
        remove(environmentUrl + PREF_PRE_LOGIN_CONFIG)
    }

    /**
     * Store the pre login properties.
     */
    fun savePreAuthResponse(
        preAuthResponse: PreAuthResponse,
        environmentUrl: String
    ) {
        // Mobile properties win. For example, if both sources carry a URL, the config is stored
        // with source MOBILE_PROPERTIES and the custom properties are never read.
        var propertiesFound = storeProperties(
            preAuthResponse.mobileProperties?.preLoginProperties,
            PreLoginConfig.PreLoginSource.MOBILE_PROPERTIES,
            preAuthResponse.themeId,
            environmentUrl
        )

        if (!propertiesFound) {
            propertiesFound = storeProperties(
                preAuthResponse.customProperties?.preLoginProperties,
                PreLoginConfig.PreLoginSource.CUSTOM_PROPERTIES,
                preAuthResponse.themeId,
                environmentUrl
            )
        }

        // Clearing when neither source has a URL keeps a config from an earlier response for this
        // environment from being returned by getConfig.
        if (!propertiesFound) {
            clearConfig(environmentUrl)
        }
    }
}
