package com.zennetec.mobilesky.ui.documents.templates.custom_map

import com.dalrorix.sdk.models.MPINavigatable

/**
 * States of the custom map screen. [Ready] carries an optional node (the current destination).
 */
sealed class CustomMapState {
    /**
     * Node defaults to null, meaning no destination is selected.
     */
    class Ready(val node: MPINavigatable.MPINode? = null): CustomMapState()

    /**
     * Idle and Error are singletons, so checks against them match by identity.
     */
    object Idle: CustomMapState()

    // Map Loading error.
    object Error: CustomMapState()
}
