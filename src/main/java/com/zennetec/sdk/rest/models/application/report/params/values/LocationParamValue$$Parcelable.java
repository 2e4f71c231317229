/*
 * Carries a LocationParamValue through an Android Parcel, keeping object identity within one pass:
 * the first appearance writes the fields and later ones only the number. The Location inside goes
 * through Parcel.writeValue, which relies on Location's own Parcelable code. writeToParcel and
 * CREATOR each use a fresh IdentityCollection, while the static write and read take a shared one
 * from the caller, and read must take the pieces in write's order.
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
public class LocationParamValue$$Parcelable implements Parcelable, ParcelWrapper<LocationParamValue> {

    private static final ClassLoader LOADER = LocationParamValue$$Parcelable.class.getClassLoader();

    private final LocationParamValue wrapped;

    public static final Parcelable.Creator<LocationParamValue$$Parcelable> CREATOR = new Parcelable.Creator<LocationParamValue$$Parcelable>() {
        @Override
        public LocationParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new LocationParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LocationParamValue$$Parcelable[] newArray(int size) {
            return new LocationParamValue$$Parcelable[size];
        }
    };

    public LocationParamValue$$Parcelable(LocationParamValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public LocationParamValue getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(LocationParamValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // Location implements Parcelable, so writeValue stores its class name and then calls
            // its writeToParcel; a null value reads back as null.
            parcel.writeValue(model.value);
            parcel.writeValue(model.filterValue);
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static LocationParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LocationParamValue) identityMap.get(identity);
        }
        // The empty entity is reserved and registered before its fields are read, so a reference
        // back to it during ParamValueFields.read finds it instead of being built again.
        int reservation = identityMap.reserve();
        LocationParamValue entity = new LocationParamValue();
        identityMap.put(reservation, entity);
        // LOADER lets readValue find Location's CREATOR from the stored class name; the cast holds
        // because write only stores a Location or null in these slots.
        entity.value = (LocationParamValue.Location) parcel.readValue(LOADER);
        entity.filterValue = (LocationParamValue.Location) parcel.readValue(LOADER);
        ParamValueFields.read(entity, parcel, identityMap);
        // Registers under the writer's number, so later references in the same parcel return this
        // object.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
