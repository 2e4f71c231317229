package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcelable;

import org.parceler.ParcelConverter;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * A sign with only a type. The converter below writes the enum ordinal and wraps any subclass
 * separately.
 */
@Parcel
public class Sign {

    @SerializedName("Type")
    SignType type;

    public SignType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Sign sign = (Sign) o;
        return type == sign.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }

    /**
     * Stream format: an int that is -1 for null, -2 for a sign with no type, or else the ordinal
     * of the type. For subclasses with a type, a wrapped parcelable follows the int.
     */
    public static class SignParcelPropertyConverter implements ParcelConverter<Sign> {
        @Override
        public void toParcel(Sign input, android.os.Parcel parcel) {
            if (input == null){
                parcel.writeInt(-1);
                return;
            }
            if (input.type == null){
                parcel.writeInt(-2);
                return;
            }
            // The ordinal depends on the declaration order in SignType, so reordering or inserting
            // constants changes how stored parcels decode.
            parcel.writeInt(input.type.ordinal());
            // Subclasses carry their own data as a wrapped parcelable after the type ordinal
            if (input.getClass() != Sign.class)
                parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override
        public Sign fromParcel(android.os.Parcel parcel) {
            int ordinal = parcel.readInt();
            if (ordinal == -1) return null;
            if (ordinal == -2) return new Sign();

            // The ordinal must be within range of SignType.values(), or an
            // ArrayIndexOutOfBoundsException is thrown.
            SignType type = SignType.values()[ordinal];

            // Types mapped to plain Sign carry no extra payload, so only the type is restored.
            if (type.getClassOf() == Sign.class) {
                Sign signInputForm = new Sign();
                signInputForm.type = type;
                return signInputForm;
            } else {
                // The class loader of the mapped subclass is used to read the wrapped payload.
                Parcelable readParcelable = parcel.readParcelable(type.getClassOf().getClassLoader());
                return Parcels.unwrap(readParcelable);
            }
        }
    }
}
