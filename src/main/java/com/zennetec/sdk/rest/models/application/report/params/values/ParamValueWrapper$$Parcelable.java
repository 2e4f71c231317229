/*
 * Parcels a ParamValueWrapper with identity tracking. The first time an instance appears in a
 * parcel, it gets a key and its content (entry id, then value) is written after the key. Later
 * appearances write only the key. read reverses this and returns the already built instance for a
 * known key. The value itself goes through ParamValue.writeParcelable and
 * ParamValue.readParcelable, so it must be read back at exactly this point.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the entry id and the value (type ordinal and its
 * own wrapper, see ParamValue.writeParcelable).
 */
public class ParamValueWrapper$$Parcelable implements Parcelable, ParcelWrapper<ParamValueWrapper> {

    private final ParamValueWrapper paramValueWrapper;

    public static final Parcelable.Creator<ParamValueWrapper$$Parcelable> CREATOR = new Parcelable.Creator<ParamValueWrapper$$Parcelable>() {
        @Override
        public ParamValueWrapper$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per top-level read, so keys refer back only within this
            // one parcel.
            return new ParamValueWrapper$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ParamValueWrapper$$Parcelable[] newArray(int size) {
            return new ParamValueWrapper$$Parcelable[size];
        }
    };

    public ParamValueWrapper$$Parcelable(ParamValueWrapper wrapped) {
        paramValueWrapper = wrapped;
    }

    @Override
    public ParamValueWrapper getParcel() {
        return paramValueWrapper;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(paramValueWrapper, parcel, flags, new IdentityCollection());
    }

    public static void write(ParamValueWrapper wrapper, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this wrapper has not been written to this parcel yet.
        int identity = identityMap.getKey(wrapper);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put gives the new key, which is written before the content so read can register the
        // instance under it.
        parcel.writeInt(identityMap.put(wrapper));
        parcel.writeInt(wrapper.id);
        ParamValue.writeParcelable(wrapper.paramValue, parcel);
    }

    public static ParamValueWrapper read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is still reserved belongs to an instance whose reading has not finished
            // further up the stack. Returning it would hand out a half-built object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ParamValueWrapper) identityMap.get(identity);
        }
        // The empty entity is registered under a reservation before its fields are read, so a
        // reference back to it during that read hits the reserved check above.
        int reservation = identityMap.reserve();
        ParamValueWrapper entity = new ParamValueWrapper();
        identityMap.put(reservation, entity);
        entity.id = parcel.readInt();
        entity.paramValue = ParamValue.readParcelable(parcel);
        // Registered under the key taken from the parcel, so later back-references in the same
        // parcel resolve to this instance.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
