/*
 * Gson-mapped signature payload holding a value and its SignType, annotated for Parceler. The
 * nested converter gives it a compact parcel format that SignInputForm$$Parcelable delegates to.
 */
package com.zennetec.sdk.rest.models.general.signature;

import org.parceler.ParcelConverter;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class SignInputForm {

    /**
     * These defaults apply when the no-argument constructor is used; fromParcel then overwrites
     * both fields.
     */
    @SerializedName("SignatureValue")
    public String signatureValue = "";

    @SerializedName("SignatureType")
    public SignType signatureType = SignType.IMAGE;

    public SignInputForm(String signatureValue, SignType signatureType) {
        this.signatureValue = signatureValue;
        this.signatureType = signatureType;
    }

    public SignInputForm() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SignInputForm that = (SignInputForm) o;
        return Objects.equals(signatureValue, that.signatureValue) && Objects.equals(signatureType, that.signatureType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(signatureValue, signatureType);
    }

    /**
     * Stream format: -1 for null, otherwise the ordinal of signatureType, followed by the
     * signature value.
     */
    public static class SignParcelPropertyConverter implements ParcelConverter<SignInputForm> {
        @Override
        public void toParcel(SignInputForm input, android.os.Parcel parcel) {
            if (input == null){
                parcel.writeInt(-1);
                return;
            }
            // The ordinal is written first so fromParcel can test for the -1 null marker before
            // reading anything else; ordinals are never negative, so the marker cannot clash with
            // a real type.
            parcel.writeInt(input.signatureType.ordinal());
            parcel.writeString(input.signatureValue);
        }

        @Override
        public SignInputForm fromParcel(android.os.Parcel parcel) {
            int ordinal = parcel.readInt();
            if (ordinal == -1) return null;

            // The ordinal maps back by declaration position, so reordering the SignType constants
            // changes what existing parcels decode to.
            SignType type = SignType.values()[ordinal];

            SignInputForm signInputForm = new SignInputForm();
            signInputForm.signatureType = type;
            signInputForm.signatureValue = parcel.readString();
            return signInputForm;
        }
    }

}
