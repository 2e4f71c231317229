package indoormap

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import indoormap.presentation.bridge.DocumentRouter
import mapprovider.MapProviderError
import properties.MapPropertyParserFactory

/**
 * The template's map provider picks the screen: ServiceNow maps open the fentelin screen, DalroRix
 * maps the custom map input screen. A template that names no provider uses DalroRix, the default
 * provider of the reservation map too; any other parse failure is thrown.
 */
internal class IndoorMapFragmentLoader(
    private val indoorMapPropertyParser: MapPropertyParserFactory,
    private val indoorMapFragmentFactory: DocumentRouter,
) : MapFragmentLoader {

    override fun loadMapFragment(
        fragmentManager: FragmentManager,
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String,
        documentParams: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String,
        containerId: Int,
        tag: String?,
    ) {
        val mapProviderType = indoorMapPropertyParser.parse(customMapTemplateModel).fold(
            onSuccess = { it },
            onFailure = { t -> if (t == MapProviderError.MapProviderNotFound) MapProviderType.DalroRix else throw t },
        )
        val fragment = when (mapProviderType) {
            MapProviderType.ServiceNow -> indoorMapFragmentFactory.openFentelin(
                customMapTemplateModel, documentId, documentParams, parameterData, documentContext,
            )
            MapProviderType.DalroRix -> indoorMapFragmentFactory.openCustomMapParent(
                documentId, documentParams, parameterData, documentContext,
            )
        }.getOrThrow() as Fragment
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commit()
    }
}
