/*
 * Lets Android carry a LocationActionModel through a Parcel. writeToParcel and CREATOR each open a
 * new identity map, and the static write and read pass it on to the Location wrapper. A model met
 * twice in one parcel is therefore written once and read back as one shared object. read must take
 * values in the same order write puts them: id, location, base fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.Location$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the location through its own wrapper, then the
 * BaseActionModel fields.
 */
public class LocationActionModel$$Parcelable implements Parcelable, ParcelWrapper<LocationActionModel> {

    private final LocationActionModel locationActionModel;

    public static final Parcelable.Creator<LocationActionModel$$Parcelable> CREATOR = new Parcelable.Creator<LocationActionModel$$Parcelable>() {
        @Override
        public LocationActionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new LocationActionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LocationActionModel$$Parcelable[] newArray(int size) {
            return new LocationActionModel$$Parcelable[size];
        }
    };

    public LocationActionModel$$Parcelable(LocationActionModel wrapped) {
        locationActionModel = wrapped;
    }

    @Override
    public LocationActionModel getParcel() {
        return locationActionModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(locationActionModel, parcel, flags, new IdentityCollection());
    }

    public static void write(LocationActionModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a model not yet written in this parcel; any other value is the id
        // it got earlier.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            // Already written in this parcel: only its id, so shared models stay shared.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            Location$$Parcelable.write(model.location, parcel, flags, identityMap);
            BaseActionModelFields.write(model, parcel, flags);
        }
    }

    public static LocationActionModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id belongs to an instance whose fields are still being read, so handing
            // it out would expose a half-built object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LocationActionModel) identityMap.get(identity);
        }
        // Registering the empty instance under a reservation before reading its fields lets nested
        // reads that point back at it find it.
        int reservation = identityMap.reserve();
        LocationActionModel entity = new LocationActionModel();
        identityMap.put(reservation, entity);
        entity.location = Location$$Parcelable.read(parcel, identityMap);
        BaseActionModelFields.read(entity, parcel);
        // Binding it under the id from the parcel makes any later occurrence of that id return
        // this same instance.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
