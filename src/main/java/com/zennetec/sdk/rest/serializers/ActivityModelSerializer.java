/*
 * Writes an ActivityModel through Gson against the object's runtime class, so fields declared on a
 * subclass are included.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

import java.lang.reflect.Type;

public class ActivityModelSerializer implements JsonSerializer<ActivityModel> {
    @Override
    public JsonElement serialize(ActivityModel src, Type typeOfSrc,
                                         JsonSerializationContext context) {
        // No type tag is read here; the class comes straight from getClass(), so a subclass needs
        // no mapping entry.
        return context.serialize(src,src.getClass());
    }

}
