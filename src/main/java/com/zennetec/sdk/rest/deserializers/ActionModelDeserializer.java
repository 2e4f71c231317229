package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;

import java.lang.reflect.Type;

/**
 * Reads an action into the class its "Type" names (ActionType.getClassOf); a missing or unknown
 * type gives the default type's class. Anything but a JSON object reads as no action.
 */
public class ActionModelDeserializer implements JsonDeserializer<ActionModel> {

    @Override
    public ActionModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        ActionType type = object.has("Type") ? context.deserialize(object.get("Type"), ActionType.class) : null;
        if (type == null) {
            type = ActionType.getDefault();
        }
        return context.deserialize(json, type.getClassOf());
    }
}
