/*
 * Turns the client refresh property object into a ClientRefreshMobilePropertyEntity, taking
 * isEnabled, refreshScope and prefetchCount only when each is a JSON primitive. The flag and the
 * count accept either native JSON values or their text form, and a value that fails to parse
 * leaves its field null instead of failing the read.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.zennetec.sdk.properties.mobileProperties.ClientRefreshMobilePropertyEntity;

import java.lang.reflect.Type;

/**
 * Reads the client refresh mobile property. Mobile property values may come as text ("true",
 * "5") as well as JSON booleans and numbers; both are read. A value that cannot be read is null.
 */
public class ClientRefreshMobilePropertyEntityDeserializer implements JsonDeserializer<ClientRefreshMobilePropertyEntity> {
    @Override
    public ClientRefreshMobilePropertyEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        JsonPrimitive enabled = primitive(object, "isEnabled");
        JsonPrimitive scope = primitive(object, "refreshScope");
        JsonPrimitive prefetch = primitive(object, "prefetchCount");
        // A JSON boolean is used as is; any other primitive goes through Boolean.parseBoolean, so
        // "TRUE" reads as true while "yes" or the number 1 read as false.
        Boolean featureEnabled = enabled == null ? null
                : enabled.isBoolean() ? enabled.getAsBoolean() : Boolean.parseBoolean(enabled.getAsString().trim());
        Integer prefetchCount = null;
        if (prefetch != null) {
            try {
                // Text is trimmed first, so " 12 " gives 12, while "abc" throws and the catch
                // below leaves the count null.
                prefetchCount = prefetch.isNumber() ? prefetch.getAsInt() : Integer.parseInt(prefetch.getAsString().trim());
            } catch (NumberFormatException ignored) {
                prefetchCount = null;
            }
        }
        return new ClientRefreshMobilePropertyEntity(featureEnabled, scope == null ? null : scope.getAsString(),
                prefetchCount);
    }

    /**
     * A missing key, JSON null, an array or an object all give null here, so callers need one null
     * check per key.
     */
    private static JsonPrimitive primitive(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsJsonPrimitive() : null;
    }
}
