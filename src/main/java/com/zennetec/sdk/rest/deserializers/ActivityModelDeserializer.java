package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType;

import java.lang.reflect.Type;

/**
 * Reads an activity into the class its "Type" maps to (see ActivityType.getClassOf), so the
 * fields of notes, attachments, field changes and discussions are kept. An activity of an unknown
 * type reads as a plain ActivityModel.
 */
public class ActivityModelDeserializer implements JsonDeserializer<ActivityModel> {
    @Override
    public ActivityModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement type = object.get(ActivityModel.KEY_TYPE);
        Class<? extends ActivityModel> clazz = ActivityType.parse(
                type != null && type.isJsonPrimitive() ? type.getAsString() : null).getClassOf();
        // The base class is read without this deserializer, which would otherwise call itself.
        if (clazz == ActivityModel.class) {
            return new Gson().fromJson(json, ActivityModel.class);
        }
        return context.deserialize(json, clazz);
    }
}
