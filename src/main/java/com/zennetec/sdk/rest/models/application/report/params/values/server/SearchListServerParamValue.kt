/*
 * Reuses ListServerParamValue's ItemIds wrapping for search list params.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel

/**
 * Typed ServerParamValue extension for search list params.
 */
public class SearchListServerParamValue(id: String, items: Set<String>) :
    ListServerParamValue(id, items) {
    /**
     * Runs after the parent's setup, replacing LIST with SEARCH_LIST and recomputing the type
     * string so both fields agree.
     */
    init {
        paramType = ParamFieldModel.ParamType.SEARCH_LIST
        type = paramType.getValue()
    }
}
