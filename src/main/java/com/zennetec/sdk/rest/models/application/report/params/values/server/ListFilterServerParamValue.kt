package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue

/**
 * The server-side version of ListParamFilterValue.
 */
public class ListFilterServerParamValue(listParamValue: ListParamFilterValue) :
    ServerParamValue<ArrayList<ArrayList<ListParamFilterValue.FilterConditions>>>(
        listParamValue.id,
        listParamValue.filterValue,
        listParamValue.filterCategories,
        listParamValue.sortingValue
)
