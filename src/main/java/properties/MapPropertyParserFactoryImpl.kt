package properties

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import mapprovider.MapProviderError

/**
 * The custom map template carries no map provider property (only its location providers and the
 * default provider id), so every template parses to MapProviderNotFound.
 */
class MapPropertyParserFactoryImpl : MapPropertyParserFactory {
    override fun parse(customMapTemplateModel: CustomMapTemplateModel): Result<MapProviderType> =
        Result.failure(MapProviderError.MapProviderNotFound)
}
