/*
 * Forwards map SDK events to CustomMapViewModel. Loading data reapplies highlights and selection
 * from the model's current LiveData values. The first map load reports success, a map change
 * updates the floor name and a polygon tap scrolls the carousel. Blue dot, state and empty-space
 * events are ignored.
 */
package app.custommap

import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIBlueDotStateChange
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIState
import logging.Logger

class MapListener(private val parameterCustomMapViewModel: CustomMapViewModel) : MPIMapViewListener {

    override fun onBlueDotPositionUpdate(update: MPIBlueDotPositionUpdate) {}
    override fun onBlueDotStateChange(stateChange: MPIBlueDotStateChange) {}

    override fun onDataLoaded(data: MPIData) {
        Logger.logger.info("onDataLoaded")
        // Highlighting is applied first and selection after, and each step is skipped when its
        // LiveData has no value yet.
        parameterCustomMapViewModel.getCarouselItems().value?.let { parameterCustomMapViewModel.highlightPolygons(it) }
        parameterCustomMapViewModel.getSelectedCarouselItemsLiveData().value?.let { parameterCustomMapViewModel.selectPolygons(it) }
    }

    override fun onFirstMapLoaded() {
        Logger.logger.info("onMapFirstLoaded")
        parameterCustomMapViewModel.postSuccess()
    }

    override fun onMapChanged(map: MPIMap) {
        Logger.logger.info("onMapChanged")
        // Each map switch is shown as the floor name, taken from the new map's name.
        parameterCustomMapViewModel.setFloorName(map.name)
    }

    override fun onNothingClicked() {}

    override fun onPolygonClicked(polygon: MPINavigatable.MPIPolygon) {
        Logger.logger.info("onPolygonClicked, $polygon")
        // The tapped polygon is handed to the view model, which decides which carousel entry to
        // scroll to.
        parameterCustomMapViewModel.scrollToPolygon(polygon)
    }

    override fun onStateChanged(state: MPIState) {}
}
