/*
 * Gson deserializer that maps a JSON string to an Orientation constant by name, ignoring case, so
 * "horizontal" yields HORIZONTAL. Input matching no constant, or a null element, yields HORIZONTAL
 * rather than failing.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel.Orientation;

import kotlin.text.StringsKt;

public final class OrientationDeserializer implements JsonDeserializer<Orientation> {
    @Override
    public Orientation deserialize(JsonElement src, Type typeOfT, JsonDeserializationContext context) {
        Enum<Orientation> result = null;
        // Case-insensitive match on the constant name; falls back to HORIZONTAL
        for (Enum<Orientation> item : Orientation.values()) {
            // A null src compares null against a non-null name, which is false for every constant,
            // so the loop ends with the default.
            if (StringsKt.equals(item.name(), src == null ? null : src.getAsString(), true)) {
                result = item;
                break;
            }
        }
        return result == null ? Orientation.HORIZONTAL : (Orientation)result;
    }
}
