package com.zennetec.sdk.utils;

import android.os.Parcel;

import c70.e_2;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Converts String keys and JsonElement values to and from a Parcel,
 * writing the values as JSON strings.
 */
public class StringJsonElementParcelizer extends e_2<String, JsonElement> {

    /**
     * Keys and values must be read in the same order they were written.
     */
    @Override
    public String c(Parcel parcel) {
        return parcel.readString();
    }

    @Override
    public void d(String key, Parcel parcel) {
        parcel.writeString(key);
    }

    @Override
    public JsonElement e(Parcel parcel) {
        // A null string restores a null value; invalid JSON text makes JsonParser throw.
        String jsonString = parcel.readString();
        return jsonString != null ? new JsonParser().parse(jsonString) : null;
    }

    @Override
    public void f(JsonElement value, Parcel parcel) {
        // Values are written as JSON text and null values are kept as null.
        parcel.writeString(value != null ? value.toString() : null);
    }
}
