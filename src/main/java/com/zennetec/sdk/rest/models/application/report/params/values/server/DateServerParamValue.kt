/*
 * Builds a DATE-typed server value from a date parameter, copying its id and encryption settings;
 * a set timestamp becomes a one-element list, and a null one gives an empty list.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue

internal class DateServerParamValue(dateParamValue: DateParamValue) :
    ServerParamValue<List<Long?>>(
        dateParamValue.id,
        ParamFieldModel.ParamType.DATE,
        dateParamValue.encryptionTable,
        dateParamValue.encryptionField,
        dateParamValue.encryptionContext,
        dateParamValue.value?.let { mutableListOf(it) } ?: mutableListOf()
    )
