/*
 * Turns JSON elements into values of the given type with Gson, mapping JSON null to null, and
 * serializes by returning the value unchanged.
 */
package com.zennetec.mobilesky.parameter.clientscript

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type

open class GsonValueConverter(
    private val gson: Gson,
    private val inputType: Type
) : SelectionSerializer {

    override fun deserialize(jsonElement: JsonElement): Any? =
        if (jsonElement.isJsonNull) null
        else if (jsonElement.isJsonArray) gson.fromJson(jsonElement, inputType)
        else gson.fromJson(jsonElement, inputType)

    override fun serialize(inputValue: Any): Any? {
        return inputValue
    }
}
