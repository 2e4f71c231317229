/*
 * Turns a loosely typed ServerParamValue into the matching typed subclass, driven by its type
 * string. modelize first records the parsed ParamType on the input. It then sends LIST and
 * SEARCH_LIST through modelizeList and every other type through a Gson round trip, in which
 * toJsonElement serializes the object as the target class and fromJsonElement reads that tree back
 * into it. Whenever a step cannot produce a model, the original object is returned unchanged, so
 * callers always get a non-null result.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType

import reporting.ErrorReporter

/**
 * Converts a generic ServerParamValue<?> into a more strongly typed model based on its type.
 */
object ServerParamValueModelizer {

    /**
     * Deserializes a JSON tree into the typed class for paramType. Types without a branch yield
     * null, and a JsonParseException is logged and also yields null, while other exceptions are
     * not caught here.
     */
    private fun fromJsonElement(
        gson: Gson,
        jsonElement: JsonElement,
        paramType: ParamType
    ): ServerParamValue<*>? {
        try {
            // List param values are not handled here; they are rebuilt in modelizeList.
            when (paramType) {
                ParamType.TEXT, ParamType.RELATIVE_URL -> {
                    return gson.fromJson(jsonElement, StringServerParamValue::class.java)
                }

                ParamType.BOOLEAN -> {
                    return gson.fromJson(jsonElement, BooleanServerParamValue::class.java)
                }

                ParamType.NUMERIC -> {
                    return gson.fromJson(jsonElement, IntegerServerParamValue::class.java)
                }

                ParamType.DECIMAL -> {
                    return gson.fromJson(jsonElement, DecimalServerParamValue::class.java)
                }

                ParamType.DATE -> {
                    return gson.fromJson(jsonElement, DateServerParamValue::class.java)
                }

                ParamType.LOCATION -> {
                    return gson.fromJson(jsonElement, LocationServerParamValue::class.java)
                }

                ParamType.IMAGE -> {
                    return gson.fromJson(jsonElement, ImageServerParamValue::class.java)
                }

                else -> return null
            }
        } catch (e: JsonParseException) {
            ErrorReporter.logError(e, "Unable to parse ParamValue!")
            return null
        }
    }

    /**
     * Rebuilds list and search list values as typed list param values from their item ids.
     */
    private fun modelizeList(serverParamValue: ServerParamValue<*>, paramType: ParamType): ServerParamValue<*> {
        when (paramType) {
            // If the item ids cannot be extracted, control falls past the when and the input is
            // returned as is. For example, value [{ItemIds: [a, b, a]}] becomes a
            // ListServerParamValue with ids {a, b}, since LinkedHashSet keeps first-seen order and
            // drops the duplicate.
            ParamType.LIST -> extractListItems(serverParamValue)?.let { itemIds ->
                return ListServerParamValue(serverParamValue.id, LinkedHashSet(itemIds))
            }
            ParamType.SEARCH_LIST -> extractListItems(serverParamValue)?.let { itemIds ->
                return SearchListServerParamValue(serverParamValue.id, LinkedHashSet(itemIds))
            }
            else -> { /* no-op */
            }
        }

        // The base serverParamValue
        return serverParamValue
    }

    private fun extractListItems(serverParamValue: ServerParamValue<*>): List<String>? {
        // Only the first list element is read, and it must be a map, as Gson gives for JSON
        // objects read without a concrete type. A non-list, an empty list or a non-map element
        // gives null.
        val listItems: Map<String, Any?>? = (serverParamValue.value as? List<*>)
            ?.run { if (isEmpty()) null else this[0] }
            ?.let { it as? Map<String, Any?> }

        return (listItems?.get(ListServerParamValue.Value.ITEM_IDS_KEY) as? List<String>)
    }

    /**
     * Serializes the value as the typed class for paramType. Any exception is logged and turned
     * into null, which makes modelize keep the original object.
     */
    private fun toJsonElement(
        gson: Gson,
        serverParamValue: ServerParamValue<*>,
        paramType: ParamType
    ): JsonElement? {
        return try {
            when (paramType) {
                ParamType.TEXT -> gson.toJsonTree(
                    serverParamValue,
                    StringServerParamValue::class.java
                )
                ParamType.BOOLEAN -> gson.toJsonTree(
                    serverParamValue,
                    BooleanServerParamValue::class.java
                )
                ParamType.NUMERIC -> gson.toJsonTree(
                    serverParamValue,
                    IntegerServerParamValue::class.java
                )
                ParamType.DECIMAL -> gson.toJsonTree(
                    serverParamValue,
                    DecimalServerParamValue::class.java
                )
                ParamType.DATE -> gson.toJsonTree(serverParamValue, DateServerParamValue::class.java)
                ParamType.LOCATION -> gson.toJsonTree(
                    serverParamValue,
                    LocationServerParamValue::class.java
                )
                ParamType.IMAGE -> gson.toJsonTree(
                    serverParamValue,
                    ImageServerParamValue::class.java
                )
                // MULTI_ENTRY is serialized here, but fromJsonElement has no branch for it, so
                // modelize ends up returning the original object for this type.
                ParamType.MULTI_ENTRY -> gson.toJsonTree(
                    serverParamValue,
                    MultiEntryServerParamValue::class.java
                )
                else -> null
            }
        } catch (e: Exception) {
            ErrorReporter.logError(e, "Could not parse ServerParamValue of type $paramType")
            null
        }
    }

    /**
     * Base modelize function. All ParamValue hierarchies start from this method and then dig deeper
     * into specialization when necessary.
     */
    fun modelize(gson: Gson, serverParamValue: ServerParamValue<*>): ServerParamValue<*> {
        // The parsed type is written back onto the input before branching, so even an unchanged
        // return carries it.
        val paramType = ParamType.parse(serverParamValue.type)
            .apply { serverParamValue.paramType = this }

        return when (paramType) {
            // List types are rebuilt from their item ids
            ParamType.LIST, ParamType.SEARCH_LIST -> {
                modelizeList(serverParamValue, paramType)
            }

            // But other than that, we just delegate to toJsonElement and fromJsonElement
            else -> {
                val jsonElement = toJsonElement(gson, serverParamValue, paramType)
                // A JsonNull tree is treated like a failed conversion and skips deserialization.
                val model = if (jsonElement != null && !jsonElement.isJsonNull) {
                    // paramType is set on the new object explicitly so it matches the type parsed
                    // above, independent of what the JSON held.
                    val model = fromJsonElement(gson, jsonElement, paramType)
                        ?.apply { this.paramType = paramType }
                    model
                } else {
                    null
                }

                model ?: serverParamValue
            }
        }
    }
}
