package com.zennetec.sdk.utils;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Parcel converter that writes a JsonElement as its JSON string
 * and reads it back.
 */
public class JsonElementParcelAdapter implements org.parceler.ParcelConverter {

    /**
     * This method will generate a JsonElement from
     * the JSON string read from the passed in Parcel object.
     *
     * @param parcel The Parcel object that
     *               holds the JSON string.
     * @return a JsonElement object, or null if no string was written.
     */
    @Override
    public JsonElement fromParcel(Parcel parcel) {
        String jsonString = parcel.readString();
        // A null string means a null element was written; malformed JSON makes JsonParser throw.
        return jsonString != null ? new JsonParser().parse(jsonString) : null;
    }

    /**
     * Writes the JSON string representation of a JsonElement.
     * This is because JsonElement does not implement Parcelable interface.
     *
     * @param element The JsonElement that
     *               will be used to transform
     *               it to string.
     * @param parcel The Parcel object that
     *               will be used to write
     *               that string.
     */
    public void writeElement(JsonElement element, Parcel parcel) {
        // Writing null is allowed and is read back as null by fromParcel.
        parcel.writeString(element != null ? element.toString() : null);
    }

    @Override
    public void toParcel(Object element, Parcel parcel) {
        // The cast throws ClassCastException for any object that is not a JsonElement.
        writeElement((JsonElement) element, parcel);
    }
}
