/*
 * Holds server-supplied settings, mapped from JSON by Gson field names and passed between Android
 * components as a Parcelable, and decides which app packages are allowed from a comma-separated
 * list.
 */
package com.zennetec.custom_properties

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomProperties(
    @SerializedName("allowed_mobile_apps")
    private var allowedMobileApps: String? = null,
    @SerializedName("blocked_mobile_apps_redirect")
    var blockedAppRedirect: String? = null,
    @SerializedName("SNExternalBrowserAndroid")
    var externalBrowser: String = "",
    @SerializedName("SNAuthenticationBrowserAndroid")
    var authenticationBrowser: String = "",
    @SerializedName("preLoginLandingPage")
    var preLoginProperties: PreLoginProperties? = null,
    @SerializedName("preventAppKillOnAuth")
    var preventAppKillOnAuth: Boolean = false
) : Parcelable {

    /**
     * This is true even for an empty string, which isPackageAllowed treats as allowing every
     * package.
     */
    val hasAllowedMobileApps: Boolean
        get() = allowedMobileApps != null

    fun isPackageAllowed(packageId: String): Boolean {
        if (allowedMobileApps.isNullOrEmpty()) {
            return true
        }
        // For example "a.b, c.d" becomes ["a.b", "c.d"], so only an exact, case-sensitive package
        // match passes.
        val allowedApps = allowedMobileApps?.split(",")?.map { it.trim() } ?: return false
        return packageId in allowedApps
    }
}
