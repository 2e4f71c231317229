package com.zennetec.sdk.rest.models.visualization

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * Reads the properties of a visualization, which come as a JSON object or as a JSON text holding
 * one. A missing color config reads as an empty one, since the properties always carry one.
 */
class VisualizationPropertiesDeserializer : JsonDeserializer<VisualizationProperties> {

    private val gson = Gson()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): VisualizationProperties? {
        var element = json ?: return null
        if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
            val text = element.asString
            if (text.isBlank()) return null
            element = JsonParser.parseString(text)
        }
        if (!element.isJsonObject) return null
        val obj = element.asJsonObject.deepCopy()
        if (obj.get(COLOR_CONFIG)?.isJsonObject != true) {
            obj.add(COLOR_CONFIG, JsonObject())
        }
        return gson.fromJson(obj, VisualizationProperties::class.java)
    }

    private companion object {
        const val COLOR_CONFIG = "colorConfig"
    }
}
