/*
 * Carries per-field encryption settings that Gson reads from JSON and that can be written to a
 * Parcel. The table and field are plain strings, while the context is a raw JsonElement of any
 * shape, parcelled through JsonElementParcelAdapter. The Parcel constructor and writeToParcel must
 * keep the same order, with the context last. equals and hashCode cover all three fields.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import java.util.Objects;

/**
 * Encryption settings a redirection imposes on one field of its destination form (keyed by field
 * id in Redirection.getFieldPropertyOverrides). An encryption context, when given, replaces the
 * table and field pair.
 */
public class FieldPropertyOverrides implements Parcelable {

    @SerializedName("EncryptionTable")
    String encryptionTable;

    @SerializedName("EncryptionField")
    String encryptionField;

    /**
     * Kept as a raw JsonElement, so this class does not fix its shape.
     */
    @SerializedName("EncryptionContext")
    JsonElement encryptionContext;

    public FieldPropertyOverrides() {
    }

    protected FieldPropertyOverrides(Parcel in) {
        encryptionTable = in.readString();
        encryptionField = in.readString();
        // A new adapter is used here and in writeToParcel; it must read exactly what writeElement
        // wrote, as the last value of this object.
        encryptionContext = new JsonElementParcelAdapter().fromParcel(in);
    }

    public String getEncryptionTable() {
        return encryptionTable;
    }

    public String getEncryptionField() {
        return encryptionField;
    }

    public JsonElement getEncryptionContext() {
        return encryptionContext;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(encryptionTable);
        dest.writeString(encryptionField);
        new JsonElementParcelAdapter().writeElement(encryptionContext, dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FieldPropertyOverrides> CREATOR = new Creator<FieldPropertyOverrides>() {
        @Override
        public FieldPropertyOverrides createFromParcel(Parcel in) {
            return new FieldPropertyOverrides(in);
        }

        @Override
        public FieldPropertyOverrides[] newArray(int size) {
            return new FieldPropertyOverrides[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FieldPropertyOverrides that = (FieldPropertyOverrides) o;
        // Gson JsonElement compares by content, so two contexts parsed from equal JSON are equal.
        return Objects.equals(encryptionTable, that.encryptionTable)
                && Objects.equals(encryptionField, that.encryptionField)
                && Objects.equals(encryptionContext, that.encryptionContext);
    }

    @Override
    public int hashCode() {
        return Objects.hash(encryptionTable, encryptionField, encryptionContext);
    }
}
