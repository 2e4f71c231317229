/*
 * Data class that bundles a document ID with optional parameter values, parameter data and request
 * context; equality compares all four.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

data class DocumentKey(
    val documentId: String,
    val paramValues: List<ParamValue<*>>?,
    val parameterData: ParameterData?,
    val requestContext: String?
)
