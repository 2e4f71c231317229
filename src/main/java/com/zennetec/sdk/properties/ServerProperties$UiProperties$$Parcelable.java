/*
 * Carries one ServerProperties.UiProperties through an Android Parcel. write puts an identity int
 * and then four strings and two booleans into the parcel in a fixed, interleaved order, and read
 * restores them in that same order. An IdentityCollection passed through both tracks whether the
 * instance was already handled in the current operation, so a repeat is written as its id and read
 * back as the earlier object.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$UiProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.UiProperties> {

    private ServerProperties.UiProperties uiProperties;

    /**
     * Each createFromParcel call starts with an empty IdentityCollection, so ids hold only within
     * that one read.
     */
    public static final Parcelable.Creator<ServerProperties$UiProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$UiProperties$$Parcelable>() {
        @Override
        public ServerProperties$UiProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new ServerProperties$UiProperties$$Parcelable(ServerProperties$UiProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ServerProperties$UiProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$UiProperties$$Parcelable[size];
        }
    };

    public ServerProperties$UiProperties$$Parcelable(ServerProperties.UiProperties uiProperties) {
        this.uiProperties = uiProperties;
    }

    public static ServerProperties.UiProperties read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // An id that is already known refers to an instance read earlier from this parcel
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.UiProperties) parcelContext.get(identity);
        }
        // The empty object is registered under a reserved id before its fields are read, so the
        // reservation is filled while reading continues.
        int id = parcelContext.reserve();

        ServerProperties.UiProperties uiProperties = new ServerProperties.UiProperties();
        parcelContext.put(id, uiProperties);
        // Strings and ints are interleaved, so this order must match write slot for slot; reading
        // a string where an int was written misreads every later field. Parcel strings may be
        // null, and a null label comes back as null.
        uiProperties.NoDataAvailable = parcel.readString();
        uiProperties.isHideApplicationsScreenImage = parcel.readInt() == 1;
        uiProperties.documentSubmitLabel = parcel.readString();
        // isZenmeTixEnabled is carried as a String, not as the 1/0 int used for the two boolean
        // fields.
        uiProperties.isZenmeTixEnabled = parcel.readString();
        uiProperties.writebackSubmitLabel = parcel.readString();
        uiProperties.isNotificationsManagementEnabled = parcel.readInt() == 1;
        // Registering under the parcel's id lets later references to that id return this object.
        parcelContext.put(identity, uiProperties);
        return uiProperties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	write(uiProperties, parcel, flags, new IdentityCollection());
    }

    public static void write(ServerProperties.UiProperties properties, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey returns -1 for an instance not yet written in this collection, which selects the
        // full write below.
        int existingId = parcelContext.getKey(properties);
        // An instance already written to this parcel is written as its id only
        if(existingId == -1) {
            parcel.writeInt(parcelContext.put(properties));
            parcel.writeString(properties.NoDataAvailable);
            parcel.writeInt(properties.isHideApplicationsScreenImage? 1: 0);
            parcel.writeString(properties.documentSubmitLabel);
            parcel.writeString(properties.isZenmeTixEnabled);
            parcel.writeString(properties.writebackSubmitLabel);
            parcel.writeInt(properties.isNotificationsManagementEnabled? 1: 0);
        } else {
            parcel.writeInt(existingId);
        }
    }

    @Override
    public ServerProperties.UiProperties getParcel() {
        return uiProperties;
    }

}
