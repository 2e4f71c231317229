/*
 * Parceler list converter that handles one JsonElement per string slot in the Parcel.
 */
package com.zennetec.sdk.utils;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Converts JsonElement items to and from a Parcel as JSON strings.
 */
public class JsonElementItemParcelizer extends org.parceler.converter.ArrayListParcelConverter<JsonElement> {

    @Override
    public JsonElement itemFromParcel(Parcel parcel) {
        String jsonString = parcel.readString();
        // A null string, written for a null item, reads back as null instead of being parsed.
        return jsonString != null ? new JsonParser().parse(jsonString) : null;
    }

    @Override
    public void itemToParcel(JsonElement item, Parcel parcel) {
        parcel.writeString(item != null ? item.toString() : null);
    }
}
