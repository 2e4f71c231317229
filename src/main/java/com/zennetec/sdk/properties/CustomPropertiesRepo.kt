/*
 * Stores per-instance browser choices and a version string. Every key is prefixed with
 * environmentUrl on top of the environment-scoped store, and the browser getters return "" when
 * nothing is set.
 */
package com.zennetec.sdk.properties

import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider

class CustomPropertiesRepo @javax.inject.Inject constructor(
    preferenceProvider: PreferenceProvider,
    private val environmentUrl: String
) : NamedPreferences(preferenceProvider, "custom_properties_repo", environmentUrl) {

    /**
     * Falls back to "" both when the key is absent and when the stored value reads as null.
     */
    val authenticationBrowser: String
        get() = Prefs.getString(environmentUrl + AUTHENTICATION_BROWSER, EMPTY_STRING) ?: EMPTY_STRING

    val externalBrowser: String
        get() = Prefs.getString(environmentUrl + EXTERNAL_BROWSER, EMPTY_STRING) ?: EMPTY_STRING

    fun setAuthenticationBrowser(authenticationBrowser: String) {
        putString(environmentUrl + AUTHENTICATION_BROWSER, authenticationBrowser)
    }

    fun setExternalBrowser(externalBrowser: String) {
        putString(environmentUrl + EXTERNAL_BROWSER, externalBrowser)
    }

    /** The version set on the debug settings screen for this instance; null while none is set. */
    fun getVersion(): String? = Prefs.getString(environmentUrl + VERSION, null)

    /**
     * Overwrites any stored version, which getVersion then returns until another is set.
     */
    fun setVersion(version: String) {
        putString(environmentUrl + VERSION, version)
    }

    /**
     * Removing the entry makes authenticationBrowser read as "" again.
     */
    fun clearAuthenticationBrowser() {
        remove(environmentUrl + AUTHENTICATION_BROWSER)
    }

    fun clearExternalBrowser() {
        remove(environmentUrl + EXTERNAL_BROWSER)
    }

    companion object {
        private const val AUTHENTICATION_BROWSER = "SNAuthenticationBrowserAndroid"
        private const val EXTERNAL_BROWSER = "SNExternalBrowserAndroid"
        private const val VERSION = "version"
        private const val EMPTY_STRING = ""
    }
}
