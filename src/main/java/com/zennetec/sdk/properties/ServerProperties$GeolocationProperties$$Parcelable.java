/*
 * Moves a ServerProperties.GeolocationProperties through an Android Parcel for Parceler, reading
 * and setting every field reflectively through InjectionUtil rather than by direct access.
 * writeToParcel and CREATOR both go through the static write and read. These share an
 * IdentityCollection, so a repeated instance is written once and then referenced by its integer
 * identity. The record is a tracking-option list, proximity, a nullable enabled flag and
 * frequency. Write and read must keep that order and the same null marker, -1, for a null list or
 * a null flag.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for GeolocationProperties; fields are reached through InjectionUtil by name, so
 * renaming a field breaks this at run time.
 */
public class ServerProperties$GeolocationProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.GeolocationProperties> {

    /**
     * Instance held for getParcel and writeToParcel. write dereferences it, so it must be non-null
     * when the wrapper is written.
     */
    private com.zennetec.sdk.properties.ServerProperties.GeolocationProperties geolocationProperties$$0;

    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$GeolocationProperties$$Parcelable> CREATOR = new Creator<com.zennetec.sdk.properties.ServerProperties$GeolocationProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$GeolocationProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$GeolocationProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties$GeolocationProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$GeolocationProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$GeolocationProperties$$Parcelable[size];
        }
    };

    public ServerProperties$GeolocationProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.GeolocationProperties geolocationProperties$$2) {
        this.geolocationProperties$$0 = geolocationProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh IdentityCollection for each top-level write keeps identity numbers local to this
        // one parcel.
        com.zennetec.sdk.properties.ServerProperties$GeolocationProperties$$Parcelable.write(geolocationProperties$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.GeolocationProperties geolocationProperties$$2, Parcel parcel, int i, IdentityCollection parcelContext) {
        // -1 from getKey means the instance is not yet written in this context. Otherwise only its
        // identity is emitted.
        int identity = parcelContext.getKey(geolocationProperties$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(geolocationProperties$$2));
            // A null list is marked by a size of -1, which read turns back into null. An empty
            // list writes 0 and reads back as an empty list.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<com.zennetec.sdk.properties.ServerProperties.LocationTrackingOption>>(), com.zennetec.sdk.properties.ServerProperties.GeolocationProperties.class, geolocationProperties$$2, "locationTrackingOptions") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<com.zennetec.sdk.properties.ServerProperties.LocationTrackingOption>>(), com.zennetec.sdk.properties.ServerProperties.GeolocationProperties.class, geolocationProperties$$2, "locationTrackingOptions").size());
                for (com.zennetec.sdk.properties.ServerProperties.LocationTrackingOption option : InjectionUtil.getField(new InjectionUtil.GenericType<List<com.zennetec.sdk.properties.ServerProperties.LocationTrackingOption>>(), com.zennetec.sdk.properties.ServerProperties.GeolocationProperties.class, geolocationProperties$$2, "locationTrackingOptions")) {
                    // Each option is stored by its enum constant name, and null elements are kept
                    // as null strings. read maps the names back through valueOf.
                    parcel.writeString(option == null ? null : option.name());
                }
            }
            // proximity, like frequency below, is requested as Long.TYPE and written as a plain
            // long, so it has no null marker.
            parcel.writeLong(((Long) InjectionUtil.getField(Long.TYPE, com.zennetec.sdk.properties.ServerProperties.GeolocationProperties.class, geolocationProperties$$2, "proximity")).longValue());
            // A non-null enabled takes two ints: 1 as a presence marker, then 1 or 0 for its
            // value. A null takes only -1. For example, false writes 1 then 0, and true writes 1
            // then 1.
            if (((Boolean) InjectionUtil.getField(Boolean.class, com.zennetec.sdk.properties.ServerProperties.GeolocationProperties.class, geolocationProperties$$2, "enabled")) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Boolean) InjectionUtil.getField(Boolean.class, com.zennetec.sdk.properties.ServerProperties.GeolocationProperties.class, geolocationProperties$$2, "enabled")).booleanValue() ? 1 : 0);
            }
            parcel.writeLong(((Long) InjectionUtil.getField(Long.TYPE, com.zennetec.sdk.properties.ServerProperties.GeolocationProperties.class, geolocationProperties$$2, "frequency")).longValue());
        }
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.GeolocationProperties getParcel() {
        return geolocationProperties$$0;
    }

    public static com.zennetec.sdk.properties.ServerProperties.GeolocationProperties read(Parcel parcel, IdentityCollection parcelContext) {
        com.zennetec.sdk.properties.ServerProperties.GeolocationProperties geolocationProperties;
        Boolean enabled;
        ArrayList arrayList;
        int identity = parcel.readInt();
        // An unseen identity means a full record follows. Otherwise the instance was built earlier
        // in this parcel.
        if (!parcelContext.containsKey(identity)) {
            int reservedIdentity = parcelContext.reserve();
            com.zennetec.sdk.properties.ServerProperties.GeolocationProperties created = new com.zennetec.sdk.properties.ServerProperties.GeolocationProperties();
            // The new instance is registered under a reserved slot before any of its fields are
            // read.
            parcelContext.put(reservedIdentity, created);
            int size = parcel.readInt();
            // A negative size means the writer had a null list, so the field is set to null rather
            // than to an empty list.
            if (size < 0) {
                arrayList = null;
            } else {
                ArrayList list = new ArrayList(size);
                for (int index = 0; index < size; index++) {
                    String name = parcel.readString();
                    // valueOf throws IllegalArgumentException for a name that is not a constant of
                    // LocationTrackingOption. Renaming or removing a constant therefore breaks
                    // reading parcels that were written with it.
                    list.add(name == null ? null : com.zennetec.sdk.properties.ServerProperties.LocationTrackingOption.valueOf(name));
                }
                arrayList = list;
            }
            InjectionUtil.setField(com.zennetec.sdk.properties.ServerProperties.GeolocationProperties.class, created, "locationTrackingOptions", arrayList);
            InjectionUtil.setField(com.zennetec.sdk.properties.ServerProperties.GeolocationProperties.class, created, "proximity", Long.valueOf(parcel.readLong()));
            // The first int is the presence marker, and the second int is read only when the
            // marker is not negative. Both reads must stay in this order to match write.
            if (parcel.readInt() < 0) {
                enabled = null;
            } else {
                enabled = parcel.readInt() == 1;
            }
            InjectionUtil.setField(com.zennetec.sdk.properties.ServerProperties.GeolocationProperties.class, created, "enabled", enabled);
            InjectionUtil.setField(com.zennetec.sdk.properties.ServerProperties.GeolocationProperties.class, created, "frequency", Long.valueOf(parcel.readLong()));
            // Filed under the stream's identity so that later back-references with that number
            // return this same object.
            parcelContext.put(identity, created);
            geolocationProperties = created;
        } else {
            // A still-reserved identity has no finished instance, so reading stops with
            // ParcelerRuntimeException.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            geolocationProperties = (com.zennetec.sdk.properties.ServerProperties.GeolocationProperties) parcelContext.get(identity);
        }
        return geolocationProperties;
    }
}
