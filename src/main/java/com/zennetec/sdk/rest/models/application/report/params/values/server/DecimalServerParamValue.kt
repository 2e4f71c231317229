/*
 * Builds a DECIMAL-typed server value from a decimal parameter, keeping its id and encryption
 * settings; a set value becomes a Double in a one-element list, and a null value is passed as null
 * rather than as an empty list.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue

internal class DecimalServerParamValue(decimalParamValue: DecimalParamValue) :
    ServerParamValue<List<Double?>>(
        decimalParamValue.id,
        ParamFieldModel.ParamType.DECIMAL,
        decimalParamValue.encryptionTable,
        decimalParamValue.encryptionField,
        decimalParamValue.encryptionContext,
        decimalParamValue.value?.let { mutableListOf(it.toDouble()) }
    )
