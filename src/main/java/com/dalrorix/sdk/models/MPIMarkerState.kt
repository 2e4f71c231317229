package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

/*
 * Possible values for marker visibility
 */

@Serializable
enum class MPIMarkerState {

    /**
     * Values serialize by constant name, so renaming one breaks existing encoded data.
     */
    HIDDEN,

    GHOST,

    NORMAL,

    UNCERTAIN
}
