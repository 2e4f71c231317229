/*
 * Declares the navigation contract for the two custom map document screens, each returning its
 * outcome as a Result whose value type is Any?.
 */
package indoormap.presentation.bridge

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Both methods take the same nullable document id, parameter values, parameter data and context;
 * openFentelin also needs the template model.
 */
internal interface DocumentRouter {

    // the input screen for a template
    fun openCustomMapParent(
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Any?>

    // the fentelin screen for a model
    fun openFentelin(
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Any?>
}
