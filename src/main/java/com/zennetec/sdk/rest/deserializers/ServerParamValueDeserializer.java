package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.lang.reflect.Type;

/**
 * Reads a parameter value in its server form into the class of the parameter type its "Type" names
 * (ParamFieldModel.ParamType.parse; an unknown type gives the plain ServerParamValue).
 */
public class ServerParamValueDeserializer implements JsonDeserializer<ServerParamValue> {

    @Override
    public ServerParamValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement type = object.get(ServerParamValue.KEY_TYPE);
        String typeName = type != null && type.isJsonPrimitive() ? type.getAsString() : null;
        Class<? extends ServerParamValue> clazz = ParamFieldModel.ParamType.parse(typeName).getClassOf();
        if (clazz == ServerParamValue.class) {
            // The plain class has this adapter registered; reading it through the context again
            // would come back here.
            return new com.google.gson.Gson().fromJson(json, ServerParamValue.class);
        }
        return context.deserialize(json, clazz);
    }
}
