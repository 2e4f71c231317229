package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.zennetec.sdk.rest.models.clp.chart.line.AxisValue;

import java.lang.reflect.Type;

/**
 * Reads a chart axis value, which the server sends as a JSON number or as text; text that reads
 * as a number keeps that number too. Anything else (null, objects, arrays) reads as null.
 */
public class AxisValueDeserializer implements JsonDeserializer<AxisValue> {
    @Override
    public AxisValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        String text = primitive.getAsString();
        if (primitive.isNumber()) {
            return new AxisValue(primitive.getAsDouble(), text);
        }
        Double number;
        try {
            number = Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            number = null;
        }
        return new AxisValue(number, text);
    }
}
