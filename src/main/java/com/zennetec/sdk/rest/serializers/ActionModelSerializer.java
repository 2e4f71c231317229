/*
 * Writes an ActionModel through Gson as the concrete class that the model's own type tag maps to,
 * not as the declared type.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import java.lang.reflect.Type;

public class ActionModelSerializer implements JsonSerializer<ActionModel>{
    @Override
    public JsonElement serialize(final ActionModel src, final Type typeOfSrc,
                         final JsonSerializationContext context) {
        // getType() must be non-null, or this throws NullPointerException before anything is
        // written.
        return context.serialize(src,src.getType().getClassOf());
    }
}
