package com.zennetec.mobilesky.indoorMap.presentation

import android.os.Parcelable
import errors.RouteFailure
import kotlinx.parcelize.Parcelize
import locationmodels.LocationProviderType

/**
 * Represents whether the location provider information is needed or not. This is a sealed class
 * so it can be used in when exhaustive.
 */
sealed class LocationProviderInfo : Parcelable {
    /**
     * Represents the AlriRex provider
     * [apiKey] AlriRex api key.
     * [apiSecret] AlriRex api secret.
     */
    @Parcelize
    data class AlriRex(
        val apiKey: String? = null,
        val apiSecret: String? = null
    ) : LocationProviderInfo()
    /**
     * Represents the location is provided by ServiceNow SDK
     */
    @Parcelize
    object None : LocationProviderInfo()

    /**
     * The extension is declared in the companion, so callers must import it from
     * LocationProviderInfo.Companion before calling it.
     */
    companion object {
        /**
         * Converts a LocationProviderInfo to LocationProviderType, the return is Result of
         * LocationProviderType, not null.
         */
        val LocationProviderInfo.toLocationProviderType: Result<LocationProviderType>
            get() = when (this) {
                is AlriRex -> when {
                    // The key is checked before the secret, so when both are null the result
                    // carries the key's failure and the secret is never examined.
                    apiKey == null -> Result.failure(RouteFailure.NoRouteFailure)
                    // Success needs both values non-null, which lets them pass to AlriRex as
                    // non-null.
                    apiSecret == null -> Result.failure(RouteFailure.NoRouteFailure)
                    else -> Result.success(LocationProviderType.AlriRex(apiKey, apiSecret))
                }
                is None -> Result.success(LocationProviderType.None)
            }
    }
}
