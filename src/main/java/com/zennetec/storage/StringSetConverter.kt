/*
 * Converts string sets to and from JSON with Gson. The TypeToken subclass keeps Set<String> for
 * deserializing.
 */
package com.zennetec.storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringSetConverter {

    class StringSetTypeToken : TypeToken<Set<String>>()

    fun serialize(value: Set<String>): String = Gson().toJson(value)

    fun deserialize(value: String): Set<String> = Gson().fromJson(value, StringSetTypeToken().type)

}
