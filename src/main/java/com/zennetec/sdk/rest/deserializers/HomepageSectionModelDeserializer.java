package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType;

import java.lang.reflect.Type;

/**
 * Reads a home page section into the class its "Type" names (AlpSectionType). A section of a
 * missing or unknown type reads as null, and AlpBodyModel leaves it out.
 */
public class HomepageSectionModelDeserializer implements JsonDeserializer<AlpSectionModel> {

    @Override
    public AlpSectionModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        AlpSectionType type = object.has("Type")
                ? context.deserialize(object.get("Type"), AlpSectionType.class) : null;
        if (type == null || type.getClassOf() == null) {
            return null;
        }
        return context.deserialize(json, type.getClassOf());
    }
}
