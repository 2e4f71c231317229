package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.general.signature.Sign;

import java.lang.reflect.Type;

/**
 * Reads a sign into the class its type maps to (SignType.getClassOf), the counterpart of
 * SignSerializer; a type without its own class reads as a plain Sign.
 */
public class SignDeserializer implements JsonDeserializer<Sign> {
    @Override
    public Sign deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        // The type is read first through a plain Gson, which knows the labels of SignType.
        Sign plain = new Gson().fromJson(json, Sign.class);
        Class<? extends Sign> clazz = plain.getType() != null ? plain.getType().getClassOf() : Sign.class;
        if (clazz == null || clazz == Sign.class) {
            return plain;
        }
        return context.deserialize(json, clazz);
    }
}
