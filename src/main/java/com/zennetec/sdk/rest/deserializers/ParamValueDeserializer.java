/*
 * Dispatches a parameter value to the class its Type string names. It scans ParamValueType in
 * declaration order, compares names without regard to case, and lets the context read the object
 * as the class of the first match.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueType;

import java.lang.reflect.Type;

/**
 * Reads a parameter value into the class its "Type" (a ParamValueType name, as ParamValueSerializer
 * writes it) names; an unknown or missing type reads as null.
 */
public class ParamValueDeserializer implements JsonDeserializer<ParamValue> {

    @Override
    public ParamValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        String type = text(object, ParamValue.KEY_TYPE);
        for (ParamValueType valueType : ParamValueType.values()) {
            // Case is ignored, so "text" and "TEXT" find the same constant; a null type matches
            // nothing, since equalsIgnoreCase returns false for null.
            if (valueType.name().equalsIgnoreCase(type)) {
                return context.deserialize(json, valueType.getClassOf());
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }
}
