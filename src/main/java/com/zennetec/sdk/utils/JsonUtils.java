/*
 * Static Gson helpers. Two of them unwrap an outer JSON array to its first element, one reads an
 * optional string property, and one loads an asset file as UTF-8 text. The unwrap methods never
 * throw, because any parse or index failure hands the input back unchanged.
 */
package com.zennetec.sdk.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class JsonUtils {
    public static JsonElement unwrapNestedList(Gson gson, JsonElement json) {
        try {
            List<List<?>> wrappedList = gson.fromJson(
                    json,
                    new TypeToken<List<List<?>>>() {}.getType()
            );
            // For [[1,2],[3]] this returns the tree of [1,2]. An empty outer array throws inside
            // the try, so the original json is returned.
            return gson.toJsonTree(wrappedList.get(0));
        } catch (Exception e) {
            return json;
        }
    }

    public static JsonElement unwrapList(Gson gson, JsonElement json) {
        try {
            List<?> wrappedList = gson.fromJson(
                    json,
                    new TypeToken<List<?>>() {}.getType()
            );
            // For ["a","b"] the result is "a", while a non-array input fails to parse and comes
            // back unchanged.
            return gson.toJsonTree(wrappedList.get(0));
        } catch (Exception e) {
            return json;
        }
    }

    public static String getStringOrNull(JsonObject json, String propName) {
        if (json != null && json.has(propName)) {
            // A property holding an object or JSON null makes getAsString throw rather than return
            // null.
            return json.get(propName).getAsString();
        } else {
            return null;
        }
    }

    public static String readAssetText(Context context, String fullyQualifiedName) throws IOException {
        InputStream is = context.getAssets().open(fullyQualifiedName);
        // available() is only a size hint; the stream is read until its end.
        int size = is.available();
        ByteArrayOutputStream out = new ByteArrayOutputStream(size);
        byte[] buffer = new byte[8192];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        is.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
