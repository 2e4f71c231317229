package templatemodel

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import mapprovider.MapProviderError
import properties.MapPropertyParserFactory
import properties.MapPropertyParserFactoryImpl

/**
 * The template's id and its map provider; a template that names no provider gets DalroRix, the
 * reservation map's default provider. A template without an id fails.
 */
class ReservationTemplateModelFactoryImpl(
    private val mapPropertyParser: MapPropertyParserFactory = MapPropertyParserFactoryImpl(),
) : ReservationTemplateModelFactory {

    override fun create(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.ReservationTemplateModel> =
        runCatching {
            val id = checkNotNull(customMapTemplateModel.id) { "The custom map template has no id" }
            val mapProvider = mapPropertyParser.parse(customMapTemplateModel).fold(
                onSuccess = { it },
                onFailure = { t -> if (t == MapProviderError.MapProviderNotFound) MapProviderType.DalroRix else throw t },
            )
            IndoorMapTemplateModel.ReservationTemplateModel(id = id, mapProvider = mapProvider)
        }
}
