/*
 * Rebuilds an EnvironmentState as the class named by the serializer's type entry, then lets Gson
 * read the same object as that class.
 */
package com.zennetec.mobilesky.ui.environments

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import environment.EnvironmentState
import java.lang.reflect.Type

/** Reads an environment state written by [EnvironmentStatusSerializer], as the kind it names. */
class EnvironmentStatusDeserializer : JsonDeserializer<EnvironmentState> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EnvironmentState {
        val kind = json.asJsonObject.get(EnvironmentStatusSerializer.TYPE_KEY)?.asString
        // Any other name, or no type entry, decodes as NotLoggedIn; an element that is not an
        // object throws from asJsonObject.
        val target = if (kind == EnvironmentState.LoggedIn::class.java.simpleName) {
            EnvironmentState.LoggedIn::class.java
        } else {
            EnvironmentState.NotLoggedIn::class.java
        }
        return context.deserialize(json, target)
    }
}
