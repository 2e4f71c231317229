/*
 * Writes an SGVModel as the concrete view class its type tag names, and uses a plain Gson when
 * that class is SGVModel itself.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.lang.reflect.Type;

public class SGVSerializer implements JsonSerializer<SGVModel> {
    @Override
    public JsonElement serialize(SGVModel src, Type typeOfSrc,
                         JsonSerializationContext context) {
        // A new Gson has no custom adapters, so it writes the fields reflectively without
        // re-entering a serializer registered for SGVModel. Adapters on the outer Gson don't reach
        // nested values.
        if (src.getType().getClassOf() == SGVModel.class) {
            return new Gson().toJsonTree(src);
        }
        return context.serialize(src,src.getType().getClassOf());
    }
}
