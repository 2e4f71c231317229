/*
 * Parceler map converter for String keys and JsonElement values. Keys go into the Parcel as plain
 * strings and values as their JSON text, so each read method must consume exactly what its
 * matching write method produced, in the same order.
 */
package com.zennetec.sdk.utils;

import android.os.Parcel;

import org.parceler.converter.HashMapParcelConverter;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Converts String keys and JsonElement values to and from a Parcel,
 * writing the values as JSON strings.
 */
public class StringJsonElementParcelizer extends HashMapParcelConverter<String, JsonElement> {

    @Override
    public String mapKeyFromParcel(Parcel parcel) {
        return parcel.readString();
    }

    @Override
    public void mapKeyToParcel(String key, Parcel parcel) {
        parcel.writeString(key);
    }

    @Override
    public JsonElement mapValueFromParcel(Parcel parcel) {
        String jsonString = parcel.readString();
        // A null value is written as a null string and reads back as null.
        return jsonString != null ? new JsonParser().parse(jsonString) : null;
    }

    @Override
    public void mapValueToParcel(JsonElement value, Parcel parcel) {
        parcel.writeString(value != null ? value.toString() : null);
    }
}
