package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue

/**
 * Sends the flag as a one-element list, for example a true flag becomes [true].
 */
internal class BooleanServerParamValue(booleanParamValue: BooleanParamValue) :
    ServerParamValue<List<Boolean>>(
    paramId = booleanParamValue.id,
        paramType = ParamFieldModel.ParamType.BOOLEAN,
        encryptionTable = booleanParamValue.encryptionTable,
        encryptionField = booleanParamValue.encryptionField,
        encryptionContext = booleanParamValue.encryptionContext,
        value = mutableListOf(booleanParamValue.isTrue)
    )
