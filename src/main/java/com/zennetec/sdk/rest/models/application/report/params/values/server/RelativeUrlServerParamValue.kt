package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 * Wraps the string of a StringParamValue as a relative URL param value.
 */
public class RelativeUrlServerParamValue(paramValue: StringParamValue) :
    ServerParamValue<List<String?>?>(
        paramValue.id,
        ParamFieldModel.ParamType.RELATIVE_URL,
        listOf(paramValue.string)
)
