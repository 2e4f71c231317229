/*
 * Builds a NUMERIC-typed server value from an integer parameter with its id and encryption
 * settings; a set value is widened to Long in a one-element list, and a null value is passed as
 * null.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue

internal class IntegerServerParamValue(integerParamValue: IntegerParamValue) :
    ServerParamValue<List<Long?>>(
        integerParamValue.id,
        ParamFieldModel.ParamType.NUMERIC,
        integerParamValue.encryptionTable,
        integerParamValue.encryptionField,
        integerParamValue.encryptionContext,
        integerParamValue.value?.let { mutableListOf(it.toLong()) }
    )
