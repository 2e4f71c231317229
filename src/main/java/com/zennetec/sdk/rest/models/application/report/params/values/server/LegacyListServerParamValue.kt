/*
 * Builds a LIST-typed server value that reduces the selected list items to their ids and wraps
 * them in a Value object that serializes them under the ItemIds key.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue

internal open class LegacyListServerParamValue(listParamValue: ListParamValue) : ServerParamValue<LegacyListServerParamValue.Value>(
    listParamValue.id,
    ParamFieldModel.ParamType.LIST) {
  init {
    // Value is an inner class, so it can only be built once the instance exists
    value = Value(ArrayList<String>().let { stringList ->
      for (listItem in listParamValue.value) {
        // Ids keep the order of the parameter's items and duplicates are kept, while an empty
        // selection gives an empty ItemIds list.
        stringList.add(listItem.paramId)
      }
      stringList
    })
  }

  internal inner class Value(@SerializedName("ItemIds") private val itemIds: List<String>)
}
