package templatemodel

import app.mapconfig.MapDefaults
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderType
import mapprovider.MapProviderError
import properties.MapPropertyParserFactory
import properties.MapPropertyParserFactoryImpl

/**
 * The template's id, its map provider (DalroRix when it names none, as for the reservation map) and
 * its first item: the item's custom map is the building, its coordinate the place, its pin color the
 * theme color. The location provider is the one the item's provider key names, else the template's
 * default provider id; an AlriRex provider gives its credentials, any other gives None. The map
 * style comes from the map defaults. A template without an id, item, building or place fails.
 */
class WayfindingTemplateModelFactoryImpl(
    private val mapDefaults: MapDefaults,
    private val mapPropertyParser: MapPropertyParserFactory = MapPropertyParserFactoryImpl(),
) : WayfindingTemplateModelFactory {

    override fun create(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.FentelinTemplateModel> =
        runCatching {
            val id = checkNotNull(customMapTemplateModel.id) { "The custom map template has no id" }
            val item = checkNotNull(customMapTemplateModel.items?.firstOrNull()) { "The custom map template has no item" }
            val mapProvider = mapPropertyParser.parse(customMapTemplateModel).fold(
                onSuccess = { it },
                onFailure = { t -> if (t == MapProviderError.MapProviderNotFound) MapProviderType.DalroRix else throw t },
            )
            val providers = customMapTemplateModel.providers.orEmpty()
            val provider = providers.firstOrNull { it.key != null && it.key == item.providerKey }
                ?: providers.firstOrNull { it.id != null && it.id == customMapTemplateModel.defaultProviderId }
            val locationProvider = when (provider?.locationProviderName) {
                CustomLocationProviderType.INDOOR_ATLAS ->
                    LocationProviderInfo.AlriRex(provider.alriRexApiKey, provider.alriRexApiSecret)
                else -> LocationProviderInfo.None
            }
            IndoorMapTemplateModel.FentelinTemplateModel(
                id = id,
                mapProvider = mapProvider,
                locationProvider = locationProvider,
                buildingId = checkNotNull(item.customMapId) { "The custom map item names no building" },
                placeSysId = checkNotNull(item.coordinateId) { "The custom map item names no place" },
                mapStyleId = mapDefaults.getMapStyleUrl().getOrNull(),
                themeColor = item.pinColor.orEmpty(),
                actionButtons = customMapTemplateModel.buttons.orEmpty(),
            )
        }
}
