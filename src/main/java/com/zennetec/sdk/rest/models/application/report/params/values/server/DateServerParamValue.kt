package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue

/**
 * An absent date becomes an empty list rather than null, so the value field is always a list.
 */
internal class DateServerParamValue(dateParamValue: DateParamValue) :
    ServerParamValue<List<Long?>>(
        paramId = dateParamValue.id,
        paramType = ParamFieldModel.ParamType.DATE,
        encryptionTable = dateParamValue.encryptionTable,
        encryptionField = dateParamValue.encryptionField,
        encryptionContext = dateParamValue.encryptionContext,
        value = dateParamValue.value?.let { mutableListOf(it) } ?: mutableListOf()
    )
