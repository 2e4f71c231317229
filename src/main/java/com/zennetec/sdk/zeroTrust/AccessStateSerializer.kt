/*
 * Converts each AccessState variant to JSON through the Gson context's own serialization of that
 * value.
 */
package com.zennetec.sdk.zeroTrust

import app.access.AccessState
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AccessStateSerializer : JsonSerializer<AccessState> {
    override fun serialize(
        src: AccessState,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // The when has no else branch, so it must name every AccessState subtype; Relegated and
        // FullAccess are cast with asJsonObject, which throws if the result is not an object.
        val jsonTree = when (src) {
            is AccessState.NoAccess -> {
                context.serialize(src)
            }
            is AccessState.Relegated -> {
                context.serialize(src).asJsonObject
            }
            is AccessState.FullAccess -> {
                context.serialize(src).asJsonObject
            }
        }

        return jsonTree
    }
}
