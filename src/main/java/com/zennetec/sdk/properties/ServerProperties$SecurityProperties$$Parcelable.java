/*
 * Carries one ServerProperties.SecurityProperties through an Android Parcel as an identity int
 * followed by seven boolean flags, each encoded as an int. write and read keep the same field
 * order and share identity handling through an IdentityCollection. A repeat of an already written
 * instance becomes just its id, and the reader returns the instance it built for that id.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$SecurityProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.SecurityProperties> {

    private ServerProperties.SecurityProperties securityProperties;

    /**
     * createFromParcel gives each top-level read its own empty IdentityCollection.
     */
    public static final Parcelable.Creator<ServerProperties$SecurityProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$SecurityProperties$$Parcelable>() {
        @Override
        public ServerProperties$SecurityProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new ServerProperties$SecurityProperties$$Parcelable(ServerProperties$SecurityProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ServerProperties$SecurityProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$SecurityProperties$$Parcelable[size];
        }
    };

    public ServerProperties$SecurityProperties$$Parcelable(ServerProperties.SecurityProperties securityProperties) {
        this.securityProperties = securityProperties;
    }

    public static ServerProperties.SecurityProperties read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // An id that is already known refers to an instance read earlier from this parcel
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.SecurityProperties) parcelContext.get(identity);
        }
        // The new object is put under a reserved id before the flags are read, so the reservation
        // is filled while reading continues.
        int reservedId = parcelContext.reserve();

        ServerProperties.SecurityProperties securityProperties = new ServerProperties.SecurityProperties();
        parcelContext.put(reservedId, securityProperties);
        // Each flag takes one int slot, and only 1 reads as true; 0 or any other value yields
        // false. The seven reads must stay in the order write uses, because a shift would silently
        // hand one flag's value to its neighbour.
        securityProperties.pinCodeRequired = parcel.readInt() == 1;
        securityProperties.clearingClipboardInBackground = parcel.readInt() == 1;
        securityProperties.forceEncryption = parcel.readInt() == 1;
        securityProperties.blurredInBackground = parcel.readInt() == 1;
        securityProperties.blockingViewAttachmentsExternally = parcel.readInt() == 1;
        securityProperties.allowRootedDevice = parcel.readInt() == 1;
        securityProperties.blockingAttachmentSharing = parcel.readInt() == 1;
        // Registering under the id from the parcel lets a later reference to that id return this
        // object.
        parcelContext.put(identity, securityProperties);
        return securityProperties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	write(securityProperties, parcel, flags, new IdentityCollection());
    }

    public static void write(ServerProperties.SecurityProperties properties, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(properties);
        // An instance already written to this parcel is written as its id only
        if(id == -1) {
            parcel.writeInt(parcelContext.put(properties));
            // Each flag is written as 1 for true and 0 for false. For example, pinCodeRequired
            // true with the rest false gives the ints 1,0,0,0,0,0,0 after the id.
            parcel.writeInt(properties.pinCodeRequired? 1: 0);
            parcel.writeInt(properties.clearingClipboardInBackground? 1: 0);
            parcel.writeInt(properties.forceEncryption? 1: 0);
            parcel.writeInt(properties.blurredInBackground? 1: 0);
            parcel.writeInt(properties.blockingViewAttachmentsExternally? 1: 0);
            parcel.writeInt(properties.allowRootedDevice? 1: 0);
            parcel.writeInt(properties.blockingAttachmentSharing? 1: 0);
        } else {
            parcel.writeInt(id);
        }
    }

    @Override
    public ServerProperties.SecurityProperties getParcel() {
        return securityProperties;
    }

}
