package app.indoormap2

import android.app.Application
import android.os.Bundle
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderInfo
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderType
import javax.inject.Inject
import app.di.customMap.CustomLocationProviderConfig

/**
 * Manager for location providers.
 * Handles lifecycle and initialization of location providers.
 */
open class CustomLocationProviderManager @Inject constructor(
    private val application: Application,
    private val secureAlriRexStorage: AlriRexSecureStorage
) {
    // Internal tracking
    private var selectedProvider: CustomLocationProviderInfo? = null
    private val providerOptions = AlriRexLocationManagerFactory()

    var locationQuery: CustomLocationProviderConfig? = null
    private var alriRexProvider: AlriRexLocator? = null
    var listener: CustomLocationListener? = null

    // Cached list of location providers
    var providers = listOf<CustomLocationProviderInfo>()


    /**
     * Creates and returns an AlriRex location provider for subscribing to custom location updates
     * @return A configured AlriRexLocator instance or null if the required configuration is missing
     */
    private fun createAlriRexProvider(): AlriRexLocator? {
        // Returns null when no provider is selected or either credential is missing, and builds
        // nothing in that case.
        return selectedProvider?.run {
            // Requires both the API key and the API secret
            val params = Bundle(2)
            params.putString(
                "com.alrirex.android.sdk.intent.extras.apiKey",
                alriRexApiKey ?: return null
            )
            params.putString(
                "com.alrirex.android.sdk.intent.extras.apiSecret",
                alriRexApiSecret ?: return null
            )

            // The locator is cached after the first build, so later calls reuse it even if the
            // selection or credentials change.
            alriRexProvider ?: synchronized(this@CustomLocationProviderManager) {
                // Without a listener nothing is built and null is stored, so a later call with a
                // listener set can still create the locator.
                listener?.let {
                    val provider =
                        AlriRexLocator(application, params, it, providerOptions, secureAlriRexStorage)
                    provider.initialize()
                    provider
                }.also {
                    alriRexProvider = it
                }
            }
        }
    }

    /**
     * Resolves a location provider for a given query.
     * Uses provider key with a fallback to provider id
     */
    fun resolveProvider(): LocationProviderLifecycle? {
        if(locationQuery == null) { return null }
        // The first provider whose key matches is used; a matching id is tried only when no key
        // matches.
        selectedProvider = providers.filter {
            it.key == locationQuery?.providerKey
        }.getOrNull(0)

        if (selectedProvider == null) {
            selectedProvider = providers.filter {
                it.id == locationQuery?.preferredId
            }.getOrNull(0)
        }
        // Only AlriRex providers produce a lifecycle; every other type resolves to null.
        return when(selectedProvider?.locationProviderName) {
            CustomLocationProviderType.INDOOR_ATLAS -> createAlriRexProvider()
            else -> null
        }
    }

    fun getSelectedProvider() = selectedProvider
}
