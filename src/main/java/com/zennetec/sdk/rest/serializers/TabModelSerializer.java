/*
 * Writes a TabModel as the concrete class its type tag names. It falls back to one shared plain
 * Gson when the tag gives no class or gives TabModel itself.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

import java.lang.reflect.Type;

public class TabModelSerializer implements JsonSerializer<TabModel> {
    /**
     * Built once per serializer and reused across calls, unlike SignSerializer, which makes a new
     * Gson per call. It has no custom adapters.
     */
    Gson gson = new Gson();
    @Override
    public JsonElement serialize(TabModel src, Type typeOfSrc, JsonSerializationContext context) {
        Class clazz=src.getType().getClassOf();
        if(clazz==null||clazz==TabModel.class){
            return gson.toJsonTree(src,TabModel.class);
        }
        return context.serialize(src,clazz);
    }
}
