/*
 * Implements ParameterReferenceSource by forwarding every argument to the injected RestClient,
 * changing only how the paging key is passed. When no RestClient was injected, the returned Single
 * fails with a "Missing environment" exception instead of throwing.
 */
package com.zennetec.sdk

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class ParameterReferenceFetcher @Inject constructor(
        private val restClient: RestClient?
) : ParameterReferenceSource {
    /**
     * The paging key supplies the page key, and its group id takes precedence over
     * selectedGroupId. For example, a key with group "g1" and selectedGroupId "g2" sends "g1". A
     * null key, or a key whose group id is null, sends "g2".
     */
    override fun fetchParameterReferences(
            referencePagingKey: TitleBinder?,
            attributes: Attributes?,
            dependentValue: String?,
            searchQueryString: String?,
            context: JsonElement?,
            parameterScreenData: ParameterData?,
            buttonId: String?,
            currentValue: String?,
            filterValues: List<ParamValue<*>>?,
            previousDocumentId: String?,
            selectedGroupId: String?): Single<ParameterReferenceListResponse> = restClient?.fetchParameterReferences(
            referencePagingKey?.getPageKey(),
            attributes, dependentValue,
            searchQueryString,
            context,
            parameterScreenData,
            buttonId,
            currentValue,
            filterValues,
            previousDocumentId,
            referencePagingKey?.getGroupId() ?: selectedGroupId)
            ?: Single.error(Exception("Missing environment"))
}
