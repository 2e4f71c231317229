/*
 * Builds a server value from a grouped parameter and tags it with the TEXT type. The group's own
 * list of parameter values is passed through unchanged, along with its id and its encryption
 * table, field and context.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

internal class GroupedServerParamValue(groupedParamValue: GroupedParamValue) :
    ServerParamValue<List<ParamValue<*>>>(
        groupedParamValue.id,
        ParamFieldModel.ParamType.TEXT,
        groupedParamValue.encryptionTable,
        groupedParamValue.encryptionField,
        groupedParamValue.encryptionContext,
        groupedParamValue.value
    )
