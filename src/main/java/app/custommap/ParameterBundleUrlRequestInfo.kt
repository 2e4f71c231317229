/*
 * Holds the three ids used to request a parameter bundle. The secondary constructor derives them:
 * the document id from ParameterData, and the provider and custom map ids from the template's
 * first item in its first group. Any id can be null when its source is missing.
 */
package app.custommap

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData

data class ParameterBundleUrlRequestInfo(
    val documentId: String?,
    val providerId: String?,
    val customMapId: String?
) {
    constructor(parameterData: ParameterData?, customMapTemplateModel: CustomMapTemplateModel?) : this(
        documentId = findDocumentId(parameterData),
        providerId = findProviderId(customMapTemplateModel),
        customMapId = findCustomMapId(customMapTemplateModel)
    )

    companion object {
        private fun findDocumentId(parameterData: ParameterData?): String? {
            return parameterData?.id
        }

        // Prefers the provider matching the first item's key, else the template's default provider.
        private fun findProviderId(customMapTemplateModel: CustomMapTemplateModel?): String? {
            if (customMapTemplateModel == null) return null
            // Only the first item of the first group is checked, and a missing group or item
            // leaves key null.
            val key = customMapTemplateModel.groups.getOrNull(0)
                ?.items?.getOrNull(0)
                ?.providerKey
            if (!key.isNullOrEmpty()) {
                // For example, with key "b" and providers with keys "a" and "b", the id of the "b"
                // provider is returned.
                customMapTemplateModel.providers?.firstOrNull {
                    it.key == key
                }?.let { return it.id }
            }
            // This returns defaultProviderId only if a listed provider has that id; otherwise, or
            // with no providers, the result is null.
            return customMapTemplateModel.providers?.firstOrNull {
                it.id == customMapTemplateModel.defaultProviderId
            }?.id
        }

        private fun findCustomMapId(customMapTemplateModel: CustomMapTemplateModel?): String? {
            if (customMapTemplateModel == null) return null
            // groups is read without a null check; an empty groups list or first group with no
            // items gives null.
            return customMapTemplateModel.groups.getOrNull(0)
                ?.items?.getOrNull(0)
                ?.customMapId
        }
    }
}
