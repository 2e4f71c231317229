/*
 * Turns a JSON object into an AccessState, choosing the variant by which key is present.
 */
package com.zennetec.sdk.zeroTrust

import app.access.AccessState
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AccessStateDeserializer : JsonDeserializer<AccessState> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AccessState {
        // Gson's asJsonObject throws if the element is not a JSON object.
        val jsonObject = json.asJsonObject

        // accessHash is checked first, so an object that has both keys becomes Relegated, and an
        // empty object {} becomes NoAccess.
        return when {
            jsonObject.has("accessHash") -> {
                // An accessHash that is present but null gives Relegated with an empty string.
                val accessHashValue: String =
                    jsonObject["accessHash"]?.takeUnless { it.isJsonNull }?.asString ?: ""
                AccessState.Relegated(accessHashValue)
            }

            jsonObject.has("sessionAccessFeatureEnabled") -> {
                // A null flag defaults to false.
                val accessHashValue: Boolean =
                    jsonObject["sessionAccessFeatureEnabled"]?.takeUnless { it.isJsonNull }?.asBoolean ?: false
                AccessState.FullAccess(accessHashValue)
            }

            else -> {
                AccessState.NoAccess
            }
        }
    }
}
