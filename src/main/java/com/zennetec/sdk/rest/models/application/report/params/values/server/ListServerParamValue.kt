/*
 * Holds a LIST param whose value is a one-element list wrapping the selected item ids, so it
 * serializes as a single object with an ItemIds array.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.annotations.SerializedName

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel

/**
 * Typed ServerParamValue extension for any list param.
 */
public open class ListServerParamValue(id: String, itemIds: Set<String>) :
    ServerParamValue<List<ListServerParamValue.Value?>>(id, ParamFieldModel.ParamType.LIST) {

    init {
        value = listOf(Value(itemIds))
    }

    class Value(@SerializedName(ITEM_IDS_KEY) private val itemIds: Set<String>) {

        companion object {
            /**
             * ServerParamValueModelizer reads this key back from the untyped map when it rebuilds
             * list values.
             */
            const val ITEM_IDS_KEY = "ItemIds"
        }

        /**
         * Two values are equal when they wrap equal id sets, so order is ignored, and hashCode
         * follows the same set.
         */
        override fun equals(other: Any?): Boolean {
            return when (other) {
                !is Value -> false
                else -> other.itemIds == itemIds
            }
        }

        override fun hashCode(): Int {
            return itemIds.hashCode()
        }
    }
}
