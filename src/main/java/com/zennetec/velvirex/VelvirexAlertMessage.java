/*
 * Parses a JSON alert object leniently into a message text and an info or error type. The getters
 * substitute an empty string and INFO when either value is missing.
 */
package com.zennetec.velvirex;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class VelvirexAlertMessage {
    public enum Type {
        @SerializedName("info") INFO,
        @SerializedName("error") ERROR
    }

    private String message;
    private Type type;

    /**
     * Returns null when the key is absent, is not a primitive, or is a non-string primitive such
     * as the number 5.
     */
    private static String getString(final String key, JsonObject obj) {
        final JsonElement element = obj.get(key);
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        final JsonPrimitive prim = element.getAsJsonPrimitive();
        if (!prim.isString()) {
            return null;
        }
        return prim.getAsString();
    }

    public static VelvirexAlertMessage parse(JsonObject obj) {
        VelvirexAlertMessage message = new VelvirexAlertMessage();
        if (obj == null) {
            // A null object yields a message with both fields unset, so the getters return an
            // empty string and INFO.
            return message;
        }

        message.message = getString("message", obj);
        final String type = getString("type", obj);
        if (type == null) {
            return message;
        }
        // Any other type text, such as "warning", leaves type null, so getMessageType reports
        // INFO.
        if (type.equals("info")) {
            message.type = Type.INFO;
        } else if (type.equals("error")) {
            message.type = Type.ERROR;
        }
        return message;
    }

    public String getMessage() {
        return message != null ? message : "";
    }

    public Type getMessageType() {
        return type != null ? type : Type.INFO;
    }
}
