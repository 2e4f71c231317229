package com.zennetec.mobilesky.parameter.clientscript

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import java.lang.reflect.Type

/**
 * Converts reference list values between JSON and [ReferenceListSelection].
 *
 * A value may be a single string, a JSON object, or an array whose entries are either
 * selections or plain strings. Plain strings are wrapped into [ReferenceListSelection].
 */
internal open class ReferenceListSelectionTypeAdapter(
    private val gson: Gson,
    private val inputType: Type
) : SelectionSerializer {

    /**
     * A JSON null yields null; any other element is parsed as a selection, an object or a list of
     * them.
     */
    override fun deserialize(jsonElement: JsonElement): Any? {
        return when {
            jsonElement.isJsonNull -> null
            else -> {
                // The first attempt uses the declared input type; when it does not fit, a second
                // attempt uses a type derived from the element's shape.
                try {
                    parseValue<ReferenceListSelection>(jsonElement, inputType)
                } catch (e: JsonParseException) {
                    parseValue<ReferenceListSelection>(jsonElement, resolveType(jsonElement))
                }
            }
        }
    }

    /**
     * A list is flattened to the values of its selections, so every entry must be a
     * ReferenceListSelection or the cast throws. Any other non-selection input passes through
     * unchanged.
     */
    override fun serialize(inputValue: Any): Any? {
        return when (inputValue) {
            is List<*> -> inputValue.map { (it as ReferenceListSelection).value }
            else -> {
                if (inputValue is ReferenceListSelection) {
                    inputValue.value
                } else {
                    inputValue
                }
            }
        } ?: inputValue
    }

    /**
     * Only strings become selections; null and every other type map to null.
     */
    private fun toSelection(value: Any?): ReferenceListSelection? {
        return value?.let {
            if (it is String) ReferenceListSelection(it, null) else null
        }
    }

    /**
     * Arrays map to the list type token, and anything else to String.
     */
    private fun resolveType(jsonElement: JsonElement) = if (jsonElement.isJsonArray) {
        ReferenceListTypeToken().type
    } else {
        String::class.java
    }

    /**
     * Primitives such as a bare string are wrapped directly into a selection without going through
     * Gson.
     */
    private fun <T> parseValue(jsonElement: JsonElement, inputType: Type): Any? {
        return when {
            jsonElement.isJsonArray -> parseList<T>(jsonElement, inputType)
            jsonElement.isJsonObject -> gson.fromJson<T>(jsonElement, inputType)
            else -> ReferenceListSelection(jsonElement.asString)
        }
    }

    private fun <T> parseList(jsonElement: JsonElement, inputType: Type): List<T>? {
        return try {
            gson.fromJson<List<T>>(jsonElement, inputType)
        } catch (e: JsonParseException) {
            // Fall back to a list of plain strings wrapped into selections
            val list = gson.fromJson<List<String>>(jsonElement, resolveType(jsonElement))
            // Non-string entries from the fallback become null elements in the returned list.
            list?.map { toSelection(it) } as List<T>?
        }
    }

    /** A JSON array of plain strings (reference values without display values). */
    private class ReferenceListTypeToken : TypeToken<List<String>>()
}
