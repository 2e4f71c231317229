/*
 * Wraps a reassignable list of navigatable destinations; unlike its siblings, not serializable.
 */
package com.dalrorix.sdk.models

data class MPIDestinationSet(
    var destinations: List<MPINavigatable>
)
