/*
 * Reports whether a document carries a parameter template with an empty input list; a null
 * document, another template type or a missing input list all count as having inputs.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import javax.inject.Inject

class DocumentInputChecker @Inject constructor() {
    fun hasNoInputs(parameterDocument: FullDocumentNetworkModel?): Boolean {
        if (parameterDocument == null) {
            return false
        }

        val template = (parameterDocument.content?.template as? ParameterTemplateModel)?.allInputs

        return template?.isEmpty() ?: false
    }
}
