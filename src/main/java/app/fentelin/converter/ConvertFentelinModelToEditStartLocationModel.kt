package app.fentelin.converter

import app.map.model.StartLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import javax.inject.Inject

/**
 * Builds the start-location editor's template from the fentelin template: the same map and location
 * provider, the pin in the template's theme colour, centred on the route's campus (else the
 * destination building), opened on [currentFloor] with the current [startLocation].
 */
class ConvertFentelinModelToEditStartLocationModel @Inject constructor() {

    /**
     * Fails when the fentelin template names no map style, since the editor's map view needs one.
     */
    operator fun invoke(
        fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        routeSummary: IndoorMapModel.IndoorMapCampus?,
        currentFloor: IndoorMapModel.Floor?,
        startLocation: StartLocation?,
    ): Result<IndoorMapTemplateModel.Template> = runCatching {
        IndoorMapTemplateModel.Template(
            id = fentelinTemplateModel.id,
            mapProvider = fentelinTemplateModel.mapProvider,
            viewTypeId = requireNotNull(fentelinTemplateModel.mapStyleId) { "Fentelin template has no map style" },
            customMapId = fentelinTemplateModel.id,
            pinColor = fentelinTemplateModel.themeColor,
            centerOnSysId = routeSummary?.id ?: fentelinTemplateModel.buildingId,
            floor = currentFloor,
            startLocation = startLocation,
            locationProviderInfo = fentelinTemplateModel.locationProvider,
        )
    }
}
