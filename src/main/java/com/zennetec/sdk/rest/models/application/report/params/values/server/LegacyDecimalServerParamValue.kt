/*
 * Builds a DECIMAL-typed server value that passes the id and the parameter's nullable value
 * straight to the base, with no list and no encryption settings.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue

internal class LegacyDecimalServerParamValue(decimalParamValue: DecimalParamValue) : ServerParamValue<Double?>(
    decimalParamValue.id,
    ParamFieldModel.ParamType.DECIMAL,
    decimalParamValue.value)
