/*
 * Rewrites the keys of an attributes object into the exact case used by the SerializedName
 * annotations of Attributes, then reads the rewritten object with this class's own Gson. KEYS is
 * filled once, at class load, and is only read afterwards.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the attributes of a parameter input whatever the case of their keys ("MaxLength",
 * "maxlength" and "maxLength" are one attribute); anything but an object reads as null.
 */
public class AttributesDeserializer implements JsonDeserializer<Attributes> {

    /**
     * Maps each annotated name, lowercased, to the name as written. If two annotations differed
     * only in case, only one of them would be kept.
     */
    private static final Map<String, String> KEYS = new HashMap<>();

    static {
        for (Field field : Attributes.class.getDeclaredFields()) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            if (name != null) {
                KEYS.put(name.value().toLowerCase(Locale.ROOT), name.value());
            }
        }
    }

    /**
     * A separate Gson is used, because handing Attributes back to the context would call this
     * deserializer again. It knows only the render type adapter.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(RenderType.class, new ParameterRenderTypeDeserializer())
            .create();

    @Override
    public Attributes deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject normalized = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            // For example, "maxlength" and "MAXLENGTH" both lowercase to "maxlength" and become
            // "MaxLength" if a field is annotated that way. A key with no match is copied
            // unchanged. If two incoming keys normalize to the same name, the later one replaces
            // the earlier.
            String key = KEYS.get(entry.getKey().toLowerCase(Locale.ROOT));
            normalized.add(key != null ? key : entry.getKey(), entry.getValue());
        }
        return gson.fromJson(normalized, Attributes.class);
    }
}
