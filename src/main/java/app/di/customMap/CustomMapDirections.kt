package app.di.customMap

import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap

/**
 * The directions shown on the custom map: the current route, the one it replaced, and the maps
 * (floors) the current route passes through, in first-seen order.
 */
class CustomMapDirections(
    var directions: MPIDirections? = null,
    var previousDirections: MPIDirections? = null,
    var maps: List<MPIMap> = emptyList()
)
