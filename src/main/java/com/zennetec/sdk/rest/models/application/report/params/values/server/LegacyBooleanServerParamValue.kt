/*
 * Builds a BOOLEAN-typed server value that carries only the id and the bare flag, with no list
 * around it and no encryption settings.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue

internal class LegacyBooleanServerParamValue(booleanParamValue: BooleanParamValue) : ServerParamValue<Boolean>(
    booleanParamValue.id,
    ParamFieldModel.ParamType.BOOLEAN,
    booleanParamValue.isTrue)
