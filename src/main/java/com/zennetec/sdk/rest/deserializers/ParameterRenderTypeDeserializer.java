package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;

import java.lang.reflect.Type;
import java.util.Locale;

/** Reads the render type of an input by its name in any case; an unknown or missing one reads as null. */
public class ParameterRenderTypeDeserializer implements JsonDeserializer<RenderType> {

    @Override
    public RenderType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonPrimitive()) {
            return null;
        }
        String name = json.getAsString().trim().toUpperCase(Locale.ROOT);
        for (RenderType type : RenderType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
