/*
 * Carries an IntegerParamValue through an Android Parcel while keeping object identity: within one
 * pass each instance is written in full the first time and as just its number after that. read
 * gives back the already built object for a repeated number. writeToParcel and CREATOR each start
 * a fresh IdentityCollection, while the static write and read take one so an enclosing wrapper can
 * share it. read must consume the pieces in exactly the order write produced them.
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
public class IntegerParamValue$$Parcelable implements Parcelable, ParcelWrapper<IntegerParamValue> {

    private static final ClassLoader LOADER = IntegerParamValue$$Parcelable.class.getClassLoader();

    private final IntegerParamValue wrapped;

    public static final Parcelable.Creator<IntegerParamValue$$Parcelable> CREATOR = new Parcelable.Creator<IntegerParamValue$$Parcelable>() {
        @Override
        public IntegerParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new IntegerParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public IntegerParamValue$$Parcelable[] newArray(int size) {
            return new IntegerParamValue$$Parcelable[size];
        }
    };

    public IntegerParamValue$$Parcelable(IntegerParamValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IntegerParamValue getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(IntegerParamValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not yet been written during this pass.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // writeValue tags the Long with its type; a null Long is written as a null marker and
            // reads back as null.
            parcel.writeValue(model.value);
            parcel.writeValue(model.filterValue);
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static IntegerParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (IntegerParamValue) identityMap.get(identity);
        }
        // The empty entity is registered before its fields are read, so a reference back to it met
        // while reading ParamValueFields resolves to it instead of being built again.
        int reservation = identityMap.reserve();
        IntegerParamValue entity = new IntegerParamValue();
        identityMap.put(reservation, entity);
        entity.value = (Long) parcel.readValue(LOADER);
        entity.filterValue = (Long) parcel.readValue(LOADER);
        ParamValueFields.read(entity, parcel, identityMap);
        // Registers the finished entity under the number the writer assigned, so later occurrences
        // of that number in the same parcel return this object.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
