/*
 * Gson-mapped pair of a message text and a button label, read-only through its getters and
 * compared by both values; Acknowledgement$$Parcelable sets the package-private fields directly.
 */
package com.zennetec.sdk.rest.models.general.signature;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Acknowledgement {

    @SerializedName("Text")
    String text;

    @SerializedName("ButtonLabel")
    String buttonLabel;

    public String getText() {
        return text;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Acknowledgement that = (Acknowledgement) o;
        return Objects.equals(text, that.text) && Objects.equals(buttonLabel, that.buttonLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, buttonLabel);
    }
}
