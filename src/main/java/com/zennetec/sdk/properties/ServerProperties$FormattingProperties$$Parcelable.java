/*
 * Moves a ServerProperties.FormattingProperties across an Android Parcel for the Parceler library.
 * The wrapper holds one instance: writeToParcel sends it through the static write, and
 * CREATOR.createFromParcel rebuilds it with the static read and wraps it again, with getParcel
 * handing it back. Both static methods take an IdentityCollection. An instance met twice in one
 * pass is therefore written once and afterwards only as its integer identity. A Parcel carries no
 * field names, so write and read must visit the ten string fields in exactly the same order.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServerProperties$FormattingProperties$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.properties.ServerProperties.FormattingProperties> {

    /**
     * The wrapped instance returned by getParcel. write reads its fields directly, so it must be
     * non-null when the wrapper is written.
     */
    private com.zennetec.sdk.properties.ServerProperties.FormattingProperties formattingProperties$$0;

    /**
     * Android looks up this public static field to rebuild the wrapper from a Parcel. Each
     * createFromParcel starts a fresh IdentityCollection, so identity numbers never carry over
     * from one parcel to another.
     */
    public static final Parcelable.Creator<com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable> CREATOR = new Creator<com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable>() {
        @Override
        public com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable[size];
        }
    };

    public ServerProperties$FormattingProperties$$Parcelable(com.zennetec.sdk.properties.ServerProperties.FormattingProperties formattingProperties$$2) {
        this.formattingProperties$$0 = formattingProperties$$2;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new IdentityCollection for each top-level write keeps identities local to this one
        // parcel. This matches the fresh collection that createFromParcel uses on the reading
        // side.
        com.zennetec.sdk.properties.ServerProperties$FormattingProperties$$Parcelable.write(formattingProperties$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.properties.ServerProperties.FormattingProperties formattingProperties$$2, Parcel parcel, int i, IdentityCollection parcelContext) {
        // getKey gives -1 for an instance not yet in this context. Any other value means the
        // instance was already written, and only that number goes out. For example, writing the
        // same instance twice in one context emits its fields once and then just its identity.
        int identity = parcelContext.getKey(formattingProperties$$2);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new identity. That identity leads the
            // record so read can tell a first appearance from a back-reference.
            parcel.writeInt(parcelContext.put(formattingProperties$$2));
            // writeString accepts null, so any of these strings may be null and reads back as
            // null. The order of these ten writes is the wire format that read depends on.
            parcel.writeString(formattingProperties$$2.secondPrefix);
            parcel.writeString(formattingProperties$$2.hoursPrefix);
            parcel.writeString(formattingProperties$$2.dayPrefix);
            parcel.writeString(formattingProperties$$2.countryCode);
            parcel.writeString(formattingProperties$$2.minutesPrefix);
            parcel.writeString(formattingProperties$$2.daysPrefix);
            parcel.writeString(formattingProperties$$2.minutePrefix);
            parcel.writeString(formattingProperties$$2.languageCode);
            parcel.writeString(formattingProperties$$2.hourPrefix);
            parcel.writeString(formattingProperties$$2.secondsPrefix);
        }
    }

    @Override
    public com.zennetec.sdk.properties.ServerProperties.FormattingProperties getParcel() {
        return formattingProperties$$0;
    }

    public static com.zennetec.sdk.properties.ServerProperties.FormattingProperties read(Parcel parcel, IdentityCollection parcelContext) {
        com.zennetec.sdk.properties.ServerProperties.FormattingProperties formattingProperties;
        int identity = parcel.readInt();
        // An unseen identity means a full record follows. A known identity means the instance was
        // already built earlier in this parcel.
        if (!parcelContext.containsKey(identity)) {
            // The new instance is registered under a reserved slot before any field is read. This
            // keeps it in the context while its record is consumed.
            int reservedIdentity = parcelContext.reserve();
            formattingProperties = new com.zennetec.sdk.properties.ServerProperties.FormattingProperties();
            parcelContext.put(reservedIdentity, formattingProperties);
            formattingProperties.secondPrefix = parcel.readString();
            formattingProperties.hoursPrefix = parcel.readString();
            formattingProperties.dayPrefix = parcel.readString();
            formattingProperties.countryCode = parcel.readString();
            formattingProperties.minutesPrefix = parcel.readString();
            formattingProperties.daysPrefix = parcel.readString();
            formattingProperties.minutePrefix = parcel.readString();
            formattingProperties.languageCode = parcel.readString();
            formattingProperties.hourPrefix = parcel.readString();
            formattingProperties.secondsPrefix = parcel.readString();
            // Also files the instance under the identity found in the stream. Later
            // back-references to that number then resolve to this same object.
            parcelContext.put(identity, formattingProperties);
        } else {
            // If the context still marks the identity as reserved, no finished instance exists for
            // it. Reading stops with ParcelerRuntimeException instead of returning an incomplete
            // object.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            formattingProperties = (com.zennetec.sdk.properties.ServerProperties.FormattingProperties) parcelContext.get(identity);
        }
        return formattingProperties;
    }
}
