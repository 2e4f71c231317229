package indoormap

import androidx.fragment.app.FragmentManager
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Puts the map fragment of a custom map document (wayfinding) into the activity container
 * [containerId], tagged [tag]; throws when the document cannot be shown (IndoorMapModule provides
 * IndoorMapFragmentLoader).
 */
interface MapFragmentLoader {
    fun loadMapFragment(
        fragmentManager: FragmentManager,
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String,
        documentParams: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String,
        containerId: Int,
        tag: String?,
    )
}
