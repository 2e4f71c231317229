package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

/**
 * The parameter data (input values) of a parameter screen document: the template's own instance,
 * so changes to it (e.g. its id) stay in the document. Null when the document is no parameter screen.
 */
fun getParameterData(document: FullDocumentNetworkModel): ParameterData? =
    (document.template as? ParameterTemplateModel)?.parameterData

/** Same as [getParameterData], as an extension of the document (its own JVM name: both take the document). */
@JvmName("parameterDataOf")
fun FullDocumentNetworkModel.getParameterData(): ParameterData? = getParameterData(this)
