package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVType;

import java.lang.reflect.Type;

/**
 * Reads a server-defined view into the model class its "Type" names (a button with render type
 * select_one stays a ButtonSGVModel); a type without a model class, or an unknown one, reads as a plain
 * SGVModel.
 */
public class SGVDeserializer implements JsonDeserializer<SGVModel> {

    @Override
    public SGVModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        SGVType type = SGVType.parse(text(object, "Type"), text(object, ButtonSGVModel.KEY_RENDER_TYPE));
        Class<? extends SGVModel> clazz = type.getClassOf();
        if (clazz == null || clazz == SGVModel.class) {
            return new Gson().fromJson(json, SGVModel.class);
        }
        return context.deserialize(json, clazz);
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }
}
