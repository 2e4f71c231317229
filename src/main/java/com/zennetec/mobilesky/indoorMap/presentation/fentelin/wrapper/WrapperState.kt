/*
 * Models the states the wrapper fragment collects: it ignores Idle and Loading, loads the map from
 * Success, which carries the fetched template and document data, and shows its error view on
 * Error.
 */
package com.zennetec.mobilesky.indoorMap.presentation.fentelin.wrapper

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

sealed class WrapperState {

  object Idle : WrapperState()

  /**
   * Unlike Initialize, Loading and Success require a non-null document id and context.
   */
  data class Loading(
    val documentId: String,

    val documentContext: String,

    val documentParams: List<ParamValue<*>>?,

    val parameterData: ParameterData?
  ) : WrapperState()

  data class Success(
    val customMapTemplateModel: CustomMapTemplateModel,

    val documentId: String,

    val documentContext: String,

    val documentParams: List<ParamValue<*>>?,

    val parameterData: ParameterData?
  ) : WrapperState()

  data class Error(val exception: Exception) : WrapperState()
}
