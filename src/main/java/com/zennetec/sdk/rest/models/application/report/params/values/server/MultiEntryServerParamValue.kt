/*
 * Wraps an arbitrary list of entries as a MULTI_ENTRY server value under the given id.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel

public class MultiEntryServerParamValue(id: String, paramsList: List<*>) :
    ServerParamValue<List<*>>(id, ParamFieldModel.ParamType.MULTI_ENTRY, paramsList)
