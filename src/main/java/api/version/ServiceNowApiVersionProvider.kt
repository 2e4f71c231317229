package api.version

import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.RestClient

/**
 * Implementation of [ApiVersionProvider] that retrieves the api version from the
 * [RestClient].
 *
 * @property serviceNow The RestClient instance used to retrieve the api version
 * @property apiVersion The current API version from the RestClient
 */
class ServiceNowApiVersionProvider(private val serviceNow: RestClient) : ApiVersionProvider {
    /**
     * Narrows to non-null and reads the client on every access, so changes to the client's version
     * show up without caching.
     */
    override val apiVersion: ApiVersion
        get() = serviceNow.apiVersion
}
