package properties

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType.Companion.fromMapProvider
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import mapprovider.MapProviderError

/**
 * The map provider a custom map template names (its MapProvider property); a template that names
 * none parses to MapProviderNotFound.
 */
class MapPropertyParserFactoryImpl : MapPropertyParserFactory {
    override fun parse(customMapTemplateModel: CustomMapTemplateModel): Result<MapProviderType> =
        customMapTemplateModel.mapProvider?.let { Result.success(it.fromMapProvider()) }
            ?: Result.failure(MapProviderError.MapProviderNotFound)
}
