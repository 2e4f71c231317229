/*
 * Injectable factory that builds an InputValueBridge, passing each argument through in order;
 * scriptErrorEvent becomes the bridge's clientScriptErrorType subject. documentKey and the tracker
 * may be null: with a null key, saveInputValues fails with IllegalStateException, and getValue
 * cannot read stored values, so it returns only values set by the script, or "".
 */
package com.zennetec.mobilesky.parameter.clientscript

import com.google.gson.Gson
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.analytics.OperationCounter
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.veldavex.ClientScriptError
import io.reactivex.rxjava3.subjects.PublishSubject

class InputValueBridgeFactory @javax.inject.Inject constructor() {
    fun createInputValueBridge(
        parameterDocumentInputValueRepository: ParameterDocumentManager,
        documentKey: DocumentKey?,
        allInputs: List<Input>,
        gson: Gson,
        scriptErrorEvent: PublishSubject<ClientScriptError>,
        analyticsScriptEventsTracker: OperationCounter?
    ): InputValueBridge {
        return InputValueBridge(
            parameterDocumentInputValueRepository,
            documentKey,
            allInputs,
            gson,
            scriptErrorEvent,
            analyticsScriptEventsTracker
        )
    }
}
