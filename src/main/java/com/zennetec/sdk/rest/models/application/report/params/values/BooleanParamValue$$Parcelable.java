/*
 * Carries a BooleanParamValue through an Android Parcel as a Parcelable wrapper. writeToParcel and
 * CREATOR each start a fresh IdentityCollection for the static write and read. Those two methods
 * can also share one collection, so an instance met twice in a pass is written once and read back
 * as the same object. read must consume exactly what write emits, in the same order.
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
public class BooleanParamValue$$Parcelable implements Parcelable, ParcelWrapper<BooleanParamValue> {

    private static final ClassLoader LOADER = BooleanParamValue$$Parcelable.class.getClassLoader();

    private final BooleanParamValue wrapped;

    public static final Parcelable.Creator<BooleanParamValue$$Parcelable> CREATOR = new Parcelable.Creator<BooleanParamValue$$Parcelable>() {
        @Override
        public BooleanParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new BooleanParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BooleanParamValue$$Parcelable[] newArray(int size) {
            return new BooleanParamValue$$Parcelable[size];
        }
    };

    public BooleanParamValue$$Parcelable(BooleanParamValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public BooleanParamValue getParcel() {
        // Hands back the wrapped instance itself.
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(BooleanParamValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            // On a repeat in this pass only the key is written, and read returns the object it
            // already built for that key.
            parcel.writeInt(identity);
        } else {
            // Registering before the fields means nested writes that reach this model again emit
            // just its key.
            parcel.writeInt(identityMap.put(model));
            // writeValue tags each slot with its type, so a null Boolean comes back null rather
            // than false.
            parcel.writeValue(model.value);
            parcel.writeValue(model.filterValue);
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static BooleanParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BooleanParamValue) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        BooleanParamValue entity = new BooleanParamValue();
        identityMap.put(reservation, entity);
        // Throws ClassCastException if the slot holds anything but a Boolean or null.
        entity.value = (Boolean) parcel.readValue(LOADER);
        entity.filterValue = (Boolean) parcel.readValue(LOADER);
        ParamValueFields.read(entity, parcel, identityMap);
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        // Reports no file descriptors in the contents.
        return 0;
    }
}
