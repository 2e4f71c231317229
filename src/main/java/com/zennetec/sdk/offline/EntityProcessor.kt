/*
 * Expands entity references in a Gson tree in place: an object whose only member is a string
 * "_EntityId_" is replaced by the element the EntityStore returns for that id. resolveReferences
 * walks arrays and objects depth first and writes each resolved child back into the same
 * container. Any IOException from the store propagates to the caller.
 */
package com.zennetec.sdk.offline

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import javax.inject.Inject
import java.io.IOException

/**
 * Replaces objects of the form {"_EntityId_": id} in a JSON tree with the entities looked up in an [EntityStore].
 */
class EntityProcessor @Inject constructor() {

    interface EntityStore {
        @Throws(IOException::class)
        operator fun get(key: String): JsonElement?
    }

    @Throws(IOException::class)
    internal fun resolveReferences(parentElement: JsonElement, entityStore: EntityStore): JsonElement {
        if (parentElement.isJsonArray) {
            val jsonArray = parentElement.asJsonArray
            jsonArray.forEachIndexed { index, element ->
                val resolvedElement = resolveReferences(element, entityStore)
                // Writing back by index changes the array in place, so the array returned is the
                // same instance that was passed in.
                jsonArray[index] = resolvedElement
            }
            return jsonArray
        }

        if (parentElement.isJsonObject) {
            val jsonObject = parentElement.asJsonObject
            val childEntityId = extractEntityId(jsonObject)
            if (childEntityId != null) {
                val childEntityJson = entityStore[childEntityId]
                if (childEntityJson != null) {
                    // The fetched entity is resolved again, so references nested inside it are
                    // expanded before it replaces the reference object.
                    return resolveReferences(childEntityJson, entityStore)
                }
            }
            jsonObject.entrySet().forEach {
                val childKey = it.key
                val childElement = it.value
                val resolvedChildElement = resolveReferences(childElement, entityStore)
                // Adding under an existing key replaces that member's value, so the set of keys
                // does not change during the walk.
                jsonObject.add(childKey, resolvedChildElement)
            }
            return jsonObject
        }

        // Primitives and JSON null are returned unchanged.
        return parentElement
    }

    // Returns the id only when the object holds nothing but a string "_EntityId_"
    private fun extractEntityId(jsonObject: JsonObject): String? {
        val childEntityIdElement = jsonObject["_EntityId_"] ?: return null
        // An object with any other key, e.g. {"_EntityId_":"a","x":1}, is treated as ordinary data
        // and walked, not replaced.
        if (jsonObject.keySet().size != 1) {
            return null
        }
        return if (childEntityIdElement.isJsonPrimitive && childEntityIdElement.asJsonPrimitive.isString) {
            childEntityIdElement.asJsonPrimitive.asString
        } else {
            null
        }
    }
}
