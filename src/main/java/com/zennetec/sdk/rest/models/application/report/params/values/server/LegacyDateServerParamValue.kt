/*
 * Builds a DATE-typed server value holding the id and the parameter's nullable timestamp directly,
 * with no list and no encryption settings.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue

internal class LegacyDateServerParamValue(dateParamValue: DateParamValue) : ServerParamValue<Long?>(
    dateParamValue.id,
    ParamFieldModel.ParamType.DATE,
    dateParamValue.value)
