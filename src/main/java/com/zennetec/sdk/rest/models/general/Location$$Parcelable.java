/*
 * Flattens a Location into an Android Parcel and rebuilds it, both for Parceler's wrapper and for
 * other wrappers that nest a Location through the static write and read. Both walk one
 * IdentityCollection per pass. An instance met twice is written in full once and afterwards only
 * as its key, and read hands back that same instance again. CREATOR and writeToParcel each start a
 * fresh collection, and read must take values in exactly the order write produces them.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: -1 for a null location, else its identity int and (first time only) the address, then
 * 0 for no coordinates or 1 followed by latitude and longitude.
 */
public class Location$$Parcelable implements Parcelable, ParcelWrapper<Location> {

    /**
     * The wrapped value may be null, and write encodes a null as -1.
     */
    private final Location location;

    public static final Parcelable.Creator<Location$$Parcelable> CREATOR = new Parcelable.Creator<Location$$Parcelable>() {
        @Override
        public Location$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$$Parcelable[] newArray(int size) {
            return new Location$$Parcelable[size];
        }
    };

    public Location$$Parcelable(Location wrapped) {
        location = wrapped;
    }

    @Override
    public Location getParcel() {
        return location;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(location, parcel, flags, new IdentityCollection());
    }

    public static void write(Location location, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (location == null) {
            parcel.writeInt(-1);
            return;
        }
        // getKey gives -1 for an instance not yet written in this pass. Any other key means only
        // the key is emitted: the same Location written twice yields key, address, flag and
        // doubles, and then just the key.
        int identity = identityMap.getKey(location);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(location));
            parcel.writeString(location.address);
            if (location.coordinates == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(location.coordinates.latitude);
                parcel.writeDouble(location.coordinates.longitude);
            }
        }
    }

    public static Location read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identity == -1) {
            return null;
        }
        // A key already in the map returns the instance read earlier instead of reading fields,
        // mirroring the key-only branch of write.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Location) identityMap.get(identity);
        }
        // The empty instance is registered under a reserved key before its fields are read, so a
        // key that is still only reserved marks a reference back to an unfinished instance.
        int reservation = identityMap.reserve();
        Location entity = new Location();
        identityMap.put(reservation, entity);
        entity.address = parcel.readString();
        // Any non-zero flag means two doubles follow; 0 leaves coordinates null, matching the 0
        // that write uses for none.
        if (parcel.readInt() != 0) {
            Location.Coordinates coordinates = new Location.Coordinates();
            coordinates.latitude = parcel.readDouble();
            coordinates.longitude = parcel.readDouble();
            entity.coordinates = coordinates;
        }
        // Registers the finished instance under the key taken from the parcel, so later
        // occurrences of that key resolve to it.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
