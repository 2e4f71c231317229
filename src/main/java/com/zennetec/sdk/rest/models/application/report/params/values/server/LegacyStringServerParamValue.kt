package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 * Legacy representation of a text param value
 */
public class LegacyStringServerParamValue(stringParamValue: StringParamValue) :
    ServerParamValue<String>(
        stringParamValue.id,
        ParamFieldModel.ParamType.TEXT,
        stringParamValue.getString()
)
