/*
 * Turns a DateParamValue into Parcel data and back. The static write and read share an
 * IdentityCollection, so a date value referenced twice in one pass is stored once and restored as
 * one object. writeToParcel and createFromParcel give each top-level call its own collection. The
 * millisecond value and filterValue travel as boxed Longs.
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
public class DateParamValue$$Parcelable implements Parcelable, ParcelWrapper<DateParamValue> {

    private static final ClassLoader LOADER = DateParamValue$$Parcelable.class.getClassLoader();

    private final DateParamValue wrapped;

    public static final Parcelable.Creator<DateParamValue$$Parcelable> CREATOR = new Parcelable.Creator<DateParamValue$$Parcelable>() {
        @Override
        public DateParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new DateParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DateParamValue$$Parcelable[] newArray(int size) {
            return new DateParamValue$$Parcelable[size];
        }
    };

    public DateParamValue$$Parcelable(DateParamValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public DateParamValue getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(DateParamValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this model has no key yet in the current collection.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key under which read will register the rebuilt object.
            parcel.writeInt(identityMap.put(model));
            // A null Long is written with a null tag, so an unset date returns as null rather than
            // 0, although getTime shows 0 in both cases.
            parcel.writeValue(model.value);
            parcel.writeValue(model.filterValue);
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static DateParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DateParamValue) identityMap.get(identity);
        }
        // The entity is stored under a reservation while its fields are read, and under the
        // written key only after ParamValueFields.read returns.
        int reservation = identityMap.reserve();
        DateParamValue entity = new DateParamValue();
        identityMap.put(reservation, entity);
        // The cast fails unless the slot holds a Long or null.
        entity.value = (Long) parcel.readValue(LOADER);
        entity.filterValue = (Long) parcel.readValue(LOADER);
        ParamValueFields.read(entity, parcel, identityMap);
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        // Nothing in this layout is a file descriptor.
        return 0;
    }
}
