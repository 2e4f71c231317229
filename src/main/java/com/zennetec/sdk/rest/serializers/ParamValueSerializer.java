/*
 * Writes a ParamValue as the concrete class its type maps to, after first storing the type's
 * string form back on the object.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.lang.reflect.Type;

public class ParamValueSerializer implements JsonSerializer<ParamValue> {

    @Override
    public JsonElement serialize(ParamValue src, Type typeOfSrc, JsonSerializationContext context) {
        // This changes the caller's object, not just the output, and getType() is called again on
        // the next line after the update.
        src.setType(src.getType().toString());
        return context.serialize(src,src.getType().getClassOf());
    }
}
