package properties

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

/**
 * Reads which map provider renders a custom map template. Fails with
 * mapprovider.MapProviderError.MapProviderNotFound when the template names none; callers then use
 * their default provider.
 */
interface MapPropertyParserFactory {
    fun parse(customMapTemplateModel: CustomMapTemplateModel): Result<MapProviderType>
}
