/*
 * Supplies parameter reference lists for offline use by running a script through the AlpRepository
 * and converting its data with the DataAdapter. fetchParameterReferences packs its arguments into
 * a ParameterReferenceListBody and awaits the script result. An error result code fails with
 * ReferenceListGenerationException; otherwise the adapter's parameter references are awaited. The
 * work runs as a coroutine on the IO dispatcher and reaches RxJava callers as a Single.
 */
package com.zennetec.sdk.offline

import com.google.gson.JsonElement
import com.zennetec.sdk.DataAdapter
import com.zennetec.sdk.ParameterReferenceSource
import com.zennetec.sdk.TitleBinder
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import com.zennetec.sdk.scripts.AlpRepository
import com.zennetec.sdk.scripts.ScriptResultCode
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.asSingle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

internal class OfflineReferenceListFactory @Inject constructor(
    private val mobileScriptApi: AlpRepository?,
    private val dataAdapter: DataAdapter?,
) : ParameterReferenceSource {

    override fun fetchParameterReferences(
        context: TitleBinder?,
        attributes: Attributes?,
        name: String?,
        value: String?,
        filter: JsonElement?,
        parameterData: ParameterData?,
        documentTemplateSysId: String?,
        reportTemplateSysId: String?,
        filterValues: List<ParamValue<*>>?,
        previousDocumentId: String?,
        selectedGroupId: String?
    ): Single<ParameterReferenceListResponse> {
        // Each call creates its own CoroutineScope, and async starts at once on IO. asSingle turns
        // the Deferred into a Single, so its value, or an exception thrown inside it, reaches the
        // subscriber.
        return CoroutineScope(kotlinx.coroutines.Dispatchers.IO).async {
            mobileScriptApi?.let {scriptApi ->
                dataAdapter?.let {dataFactory->
                    val request = ParameterReferenceListBody(
                        context?.getPageKey(), attributes, name, value,
                        filter, parameterData, documentTemplateSysId, reportTemplateSysId)
                    scriptApi.fetchReferenceList(request).let {
                        if (it.mobileScriptResultCode == ScriptResultCode.Error) {
                            // The messages come from the script response; if errors is null, the
                            // exception gets a null list.
                            throw ReferenceListGenerationException(it.errors?.messages)
                        } else {
                            // await suspends on the adapter's Single, so its value becomes the
                            // result of the async block.
                            dataFactory.parameterReferences(it.data).await()
                        }
                    }
                } ?: run {
                    throw ReferenceListGenerationException(listOf("No mobile script api available"))
                }
            } ?: run {
                throw ReferenceListGenerationException(listOf("No mobile script api available"))
            }
        }.asSingle(kotlinx.coroutines.Dispatchers.IO)
    }
}
