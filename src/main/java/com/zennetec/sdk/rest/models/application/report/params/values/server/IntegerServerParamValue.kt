package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue

internal class IntegerServerParamValue(integerParamValue: IntegerParamValue) :
    ServerParamValue<List<Long?>>(
        paramId = integerParamValue.id,
        paramType = ParamFieldModel.ParamType.NUMERIC,
        encryptionTable = integerParamValue.encryptionTable,
        encryptionField = integerParamValue.encryptionField,
        encryptionContext = integerParamValue.encryptionContext,
        value = integerParamValue.value?.let { mutableListOf(it.toLong()) }
    )
