package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue

/**
 * Shim class to translate between a new-style list param and a legacy search list ServerParamValue
 */
internal class LegacySearchListServerParamValue(listParamValue: ListParamValue) :
    LegacyListServerParamValue(listParamValue) {
    /**
     * Runs after the LegacyListServerParamValue constructor, so the LIST type set there is
     * overwritten. type must be kept in step with paramType, because it is the string that gets
     * serialized.
     */
    init {
        paramType = ParamFieldModel.ParamType.SEARCH_LIST
        type = paramType.getValue()
    }
}
