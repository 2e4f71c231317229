/*
 * Writes a Sign as the concrete class its type tag names. It returns JSON null for a null Sign and
 * uses a plain Gson when the tag gives no class or gives Sign itself.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.general.signature.Sign;

import java.lang.reflect.Type;

public class SignSerializer implements JsonSerializer<Sign> {
    @Override
    public JsonElement serialize(Sign src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            return JsonNull.INSTANCE;
        }
        Class clazz = src.getType().getClassOf();
        //提供无类型的 Class 来处理
        if(clazz==null||clazz==Sign.class){
            // A fresh Gson with no custom adapters is built on every such call, so outer
            // registrations don't affect this output.
            return new Gson().toJsonTree(src,Sign.class);
        }
        return context.serialize(src,clazz);
    }
}
