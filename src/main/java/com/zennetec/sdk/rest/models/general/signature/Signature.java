/*
 * Signature model that Gson fills from the SignatureFieldId and TypedNameFieldId keys, adding two
 * field ids to what Sign holds; Parceler's @Parcel makes it parcelable.
 */
package com.zennetec.sdk.rest.models.general.signature;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Signature extends Sign {

    @SerializedName("SignatureFieldId")
    String signatureFieldId;

    @SerializedName("TypedNameFieldId")
    String typedNameFieldId;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        // Two signatures are equal only when Sign's equality holds and both ids match.
        // Objects.equals treats two null ids as equal.
        Signature signature = (Signature) o;
        return Objects.equals(signatureFieldId, signature.signatureFieldId) && Objects.equals(typedNameFieldId, signature.typedNameFieldId);
    }

    public String getSignatureFieldId() {
        return signatureFieldId;
    }

    public String getTypedNameFieldId() {
        return typedNameFieldId;
    }

    @Override
    public int hashCode() {
        // Sign's hash is folded in, so objects that are equal by equals also share a hash code.
        return Objects.hash(super.hashCode(), signatureFieldId, typedNameFieldId);
    }
}
