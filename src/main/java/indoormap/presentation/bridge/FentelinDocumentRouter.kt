package indoormap.presentation.bridge

import app.indoormap.template.FentelinMapBuilder
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinFragment
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapParentFragment
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Builds fragments for the two document screens; only the fentelin path can fail, since the
 * input screen is created directly.
 */
internal class FentelinDocumentRouter(
    private val convertLegacyModelToFentelinModel: FentelinMapBuilder
) : DocumentRouter {

    /**
     * Opens the input screen for a custom map template
     */
    override fun openCustomMapParent(
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Any?> =
        Result.success(CustomMapParentFragment.newInstance(documentId, paramValues, parameterData, documentContext))

    /**
     * Converts the legacy model before opening the fentelin screen
     */
    override fun openFentelin(
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Any?> = convertLegacyModelToFentelinModel.buildFentelin(customMapTemplateModel).mapCatching { fentelinTemplateModel ->
        IndoorMapFentelinFragment.newInstance(
            fentelinTemplateModel as IndoorMapTemplateModel.FentelinTemplateModel,
            documentId,
            paramValues,
            parameterData,
            documentContext
        )
    }
}
