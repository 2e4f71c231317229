/*
 * Creates a MapListener bound to the given view model, one per call.
 */
package app.custommap

import javax.inject.Inject

class MapListenerFactory @Inject constructor() {

    fun create(parameterCustomMapViewModel: CustomMapViewModel): MapListener {
        return MapListener(parameterCustomMapViewModel)
    }
}
