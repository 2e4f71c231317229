package com.zennetec.sdk.rest.bodies

import ca.c

/**
 * Query parameters are always nested one level down inside NavigateParameters, never placed at the
 * top level.
 */
internal class NavigateToFavoriteBody(
    @c("NavigateParameters")
    private val navigateParameters: NavigateParameters
) {
    /**
     * A null queryParameters still produces a NavigateParameters wrapper, just with a null field
     * inside it.
     */
    constructor(queryParameters: QueryParameters?) : this(NavigateParameters(queryParameters))

    class NavigateParameters(
        @c("QueryParameters")
        private val queryParameters: QueryParameters?
    )
}
