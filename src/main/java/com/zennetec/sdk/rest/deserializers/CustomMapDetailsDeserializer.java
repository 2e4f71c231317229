package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails;

import java.lang.reflect.Type;

/**
 * Reads the details of a custom map item, which come either as a JSON object or as a JSON text
 * holding one; anything else reads as null.
 */
public class CustomMapDetailsDeserializer implements JsonDeserializer<CustomMapDetails> {

    private final Gson gson = new Gson();

    @Override
    public CustomMapDetails deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString();
            if (text.isEmpty()) {
                return null;
            }
            json = JsonParser.parseString(text);
        }
        return json.isJsonObject() ? gson.fromJson(json, CustomMapDetails.class) : null;
    }
}
