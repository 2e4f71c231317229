/*
 * Builds a NUMERIC-typed server value holding the id and the parameter's nullable value directly,
 * with no list and no encryption settings.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue

internal class LegacyIntegerServerParamValue(integerParamValue: IntegerParamValue) : ServerParamValue<Long?>(
    integerParamValue.id,
    ParamFieldModel.ParamType.NUMERIC,
    integerParamValue.value)
