/*
 * Builds a BOOLEAN-typed server value from a boolean parameter, carrying its id and its encryption
 * table, field and context, with the flag held in a one-element list.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue

internal class BooleanServerParamValue(booleanParamValue: BooleanParamValue) :
    ServerParamValue<List<Boolean>>(
    booleanParamValue.id,
        ParamFieldModel.ParamType.BOOLEAN,
        booleanParamValue.encryptionTable,
        booleanParamValue.encryptionField,
        booleanParamValue.encryptionContext,
        mutableListOf(booleanParamValue.isTrue)
    )
