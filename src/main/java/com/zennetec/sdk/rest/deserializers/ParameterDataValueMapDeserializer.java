package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap;

import java.lang.reflect.Type;
import java.util.Map;

import imageannotation.BrushSize;

/**
 * Reads the values of a parameter screen: each entry of the JSON object becomes the plain value it
 * holds (text, number, boolean, list or object, null for JSON null). Anything but an object reads as
 * an empty map.
 */
public class ParameterDataValueMapDeserializer implements JsonDeserializer<ParameterDataValueMap> {

    private final BrushSize brushSize;

    public ParameterDataValueMapDeserializer(BrushSize brushSize) {
        this.brushSize = brushSize;
    }

    @Override
    public ParameterDataValueMap deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        ParameterDataValueMap values = new ParameterDataValueMap();
        if (json == null || !json.isJsonObject()) {
            return values;
        }
        JsonObject object = json.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            values.put(entry.getKey(), value == null || value.isJsonNull() ? null : context.deserialize(value, Object.class));
        }
        return values;
    }
}
