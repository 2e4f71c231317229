/*
 * Reads a policy statement by first reading its Type through the context into a StatementType. The
 * whole object is then read again as the class that type's getClassOf gives.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.StatementType;

import java.lang.reflect.Type;

/**
 * Reads a policy statement into the class its "Type" names; a statement without a known type is
 * dropped (read as null).
 */
public class StatementDeserializer implements JsonDeserializer<Statement> {

    @Override
    public Statement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        StatementType type = object.has("Type") ? context.deserialize(object.get("Type"), StatementType.class) : null;
        // A missing Type key, or one the enum adapter reads as null, makes the whole statement
        // null.
        return type == null ? null : context.deserialize(json, type.getClassOf());
    }
}
