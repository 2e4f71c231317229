/*
 * Wraps optional query parameters in a nested object, so Gson writes them as
 * NavigateParameters.QueryParameters.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

internal class NavigateToFavoriteBody(
    @SerializedName("NavigateParameters")
    private val navigateParameters: NavigateParameters
) {
    /**
     * A null queryParameters still builds a wrapper, so the outer field is never null.
     */
    constructor(queryParameters: QueryParameters?) : this(NavigateParameters(queryParameters))

    class NavigateParameters(
        @SerializedName("QueryParameters")
        private val queryParameters: QueryParameters?
    )
}
