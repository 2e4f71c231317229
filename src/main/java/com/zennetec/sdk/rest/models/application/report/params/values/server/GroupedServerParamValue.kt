package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Sent with the TEXT parameter type; the grouped entries are passed through as they are.
 */
internal class GroupedServerParamValue(groupedParamValue: GroupedParamValue) :
    ServerParamValue<List<ParamValue<*>>>(
        paramId = groupedParamValue.id,
        paramType = ParamFieldModel.ParamType.TEXT,
        value = groupedParamValue.value,
        encryptionTable = groupedParamValue.encryptionTable,
        encryptionField = groupedParamValue.encryptionField,
        encryptionContext = groupedParamValue.encryptionContext
    )
