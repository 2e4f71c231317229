package com.zennetec.mobilesky.parameter.clientscript

import com.google.gson.JsonElement

/** Converts an input value between the JSON a client script sends and the stored value. */
interface SelectionSerializer {
    fun deserialize(jsonElement: JsonElement): Any?

    fun serialize(inputValue: Any): Any?
}
