package com.zennetec.mobilesky.ui.environments

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import environment.EnvironmentState
import java.lang.reflect.Type

/**
 * Writes an environment state with the fields of its concrete kind plus a [TYPE_KEY] entry naming
 * the kind, so that [EnvironmentStatusDeserializer] can rebuild the same kind.
 */
class EnvironmentStatusSerializer : JsonSerializer<EnvironmentState> {

    override fun serialize(src: EnvironmentState, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val json = context.serialize(src, src.javaClass).asJsonObject
        json.addProperty(TYPE_KEY, src.javaClass.simpleName)
        return json
    }

    companion object {
        const val TYPE_KEY = "type"
    }
}
