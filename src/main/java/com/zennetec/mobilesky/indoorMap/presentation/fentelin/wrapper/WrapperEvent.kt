/*
 * Defines the one event the wrapper fragment dispatches to its ViewModel, carrying the document
 * arguments read from its bundle, each of which may be null.
 */
package com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

sealed class WrapperEvent {
  data class Initialize(
    val documentId: String?,

    val documentContext: String?,

    val documentParams: List<ParamValue<*>>?,

    val parameterData: ParameterData?
  ) : WrapperEvent()
}
