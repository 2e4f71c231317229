package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.dynamic_menu.StaticTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabType;

import java.lang.reflect.Type;

/**
 * Reads a tab of the user client's tab bar into the class its "Type" names (TabType): "ALP" gives
 * an AlpTabModel, "Screen" a ScreenTabModel, every other or missing type a StaticTabModel.
 */
public class TabModelDeserializer implements JsonDeserializer<TabModel> {

    @Override
    public TabModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        TabType type = object.has("Type") ? context.deserialize(object.get("Type"), TabType.class) : null;
        Class<?> clazz = type != null ? type.getClassOf() : null;
        return context.deserialize(json, clazz != null ? clazz : StaticTabModel.class);
    }
}
