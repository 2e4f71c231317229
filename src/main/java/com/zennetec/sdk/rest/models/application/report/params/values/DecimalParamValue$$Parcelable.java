/*
 * Serializes a DecimalParamValue into an Android Parcel and rebuilds it. Both directions go
 * through static methods that take an IdentityCollection. write emits a key for each model, and
 * the body only the first time; read turns a repeated key back into the object already built.
 * writeToParcel and CREATOR each create their own collection, so back-references don't span
 * separate parcels.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;


import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) value and filterValue through Parcel.writeValue, then the fields every ParamValue has
 * (ParamValueFields).
 */
@SuppressWarnings("unchecked")
public class DecimalParamValue$$Parcelable implements Parcelable, ParcelWrapper<DecimalParamValue> {

    private static final ClassLoader LOADER = DecimalParamValue$$Parcelable.class.getClassLoader();

    private final DecimalParamValue wrapped;

    public static final Parcelable.Creator<DecimalParamValue$$Parcelable> CREATOR = new Parcelable.Creator<DecimalParamValue$$Parcelable>() {
        @Override
        public DecimalParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new DecimalParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DecimalParamValue$$Parcelable[] newArray(int size) {
            // Returns a null-filled array of the requested size.
            return new DecimalParamValue$$Parcelable[size];
        }
    };

    public DecimalParamValue$$Parcelable(DecimalParamValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public DecimalParamValue getParcel() {
        // The same instance, not a copy.
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(DecimalParamValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Any key other than -1 means this model went out earlier in the same pass.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // The value is passed to writeValue as a boxed Double, so both null and a stored
            // number round-trip exactly.
            parcel.writeValue(model.value);
            parcel.writeValue(model.filterValue);
            // The shared fields come after the two numbers and must be read back at the same
            // point.
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static DecimalParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DecimalParamValue) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        DecimalParamValue entity = new DecimalParamValue();
        identityMap.put(reservation, entity);
        // Expects a Double or null in this slot; anything else throws ClassCastException.
        entity.value = (Double) parcel.readValue(LOADER);
        entity.filterValue = (Double) parcel.readValue(LOADER);
        ParamValueFields.read(entity, parcel, identityMap);
        // From here on, a repeated key in this read returns this entity.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
