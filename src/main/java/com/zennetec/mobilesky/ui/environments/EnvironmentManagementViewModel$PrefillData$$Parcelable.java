/*
 * Writes and reads one PrefillData for Parceler, in a fixed field order that read must mirror
 * exactly. writeToParcel and CREATOR each start a fresh IdentityCollection. The static read and
 * write can also share one context with other wrappers, so an instance met twice is written once
 * and referenced by its identity after that.
 */
package com.zennetec.mobilesky.ui.environments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one EnvironmentManagementViewModel.PrefillData (the instance a link fills in) for a Parcel:
 * an id, then the instance id, URL and name, the local-login flag (a presence int, then 1 or 0) and
 * the SSO id.
 */
public class EnvironmentManagementViewModel$PrefillData$$Parcelable implements Parcelable, ParcelWrapper<EnvironmentManagementViewModel.PrefillData> {

    private EnvironmentManagementViewModel.PrefillData prefillData;

    public static final Parcelable.Creator<EnvironmentManagementViewModel$PrefillData$$Parcelable> CREATOR = new Parcelable.Creator<EnvironmentManagementViewModel$PrefillData$$Parcelable>() {
        @Override
        public EnvironmentManagementViewModel$PrefillData$$Parcelable createFromParcel(Parcel parcel) {
            return new EnvironmentManagementViewModel$PrefillData$$Parcelable(EnvironmentManagementViewModel$PrefillData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public EnvironmentManagementViewModel$PrefillData$$Parcelable[] newArray(int size) {
            return new EnvironmentManagementViewModel$PrefillData$$Parcelable[size];
        }
    };

    public EnvironmentManagementViewModel$PrefillData$$Parcelable(EnvironmentManagementViewModel.PrefillData prefillData) {
        this.prefillData = prefillData;
    }

    public static EnvironmentManagementViewModel.PrefillData read(Parcel parcel, IdentityCollection parcelContext) {
        // The first int is either a new identity followed by the fields, or the identity of an
        // instance already read in this context.
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved identity that is still empty means the instance refers to itself while it
            // is being built, which read cannot resolve.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EnvironmentManagementViewModel.PrefillData) parcelContext.get(identity);
        }
        // The slot is reserved before the fields are read, so a loop back to this instance is
        // caught by the check above.
        int id = parcelContext.reserve();
        String instanceId = parcel.readString();
        String instanceUrl = parcel.readString();
        String instanceName = parcel.readString();
        // The presence int decides the value. Below zero gives null and no second int is read;
        // otherwise the next int is the value, 1 for true and anything else for false. Example: -1
        // gives null, and 1 then 0 gives false.
        Boolean forceLocalLogin = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        String forceSsoId = parcel.readString();
        EnvironmentManagementViewModel.PrefillData prefillData = new EnvironmentManagementViewModel.PrefillData(
                instanceId, instanceUrl, instanceName, forceLocalLogin, forceSsoId);
        // The instance is stored under both the reserved slot and the written identity, so a later
        // back reference returns this same object.
        parcelContext.put(id, prefillData);
        parcelContext.put(identity, prefillData);
        return prefillData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(prefillData, parcel, flags, new IdentityCollection());
    }

    public static void write(EnvironmentManagementViewModel.PrefillData prefillData, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // A result of -1 means this instance has not been written in this context yet.
        int existingId = parcelContext.getKey(prefillData);
        if (existingId == -1) {
            parcel.writeInt(parcelContext.put(prefillData));
            parcel.writeString(prefillData.getInstanceId());
            parcel.writeString(prefillData.getInstanceUrl());
            parcel.writeString(prefillData.getInstanceName());
            if (prefillData.getForceLocalLogin() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(prefillData.getForceLocalLogin() ? 1 : 0);
            }
            parcel.writeString(prefillData.getForceSsoId());
        } else {
            // Only the identity goes out; read returns the instance it built for that identity
            // earlier.
            parcel.writeInt(existingId);
        }
    }

    @Override
    public EnvironmentManagementViewModel.PrefillData getParcel() {
        return prefillData;
    }
}
