package api.version

import com.zennetec.sdk.ApiVersion

/**
 * Provides the current API version.
 *
 * @property apiVersion The current API version
 */
interface ApiVersionProvider {
    /**
     * Nullable so implementations may report that no version is known.
     */
    val apiVersion: ApiVersion?
}
