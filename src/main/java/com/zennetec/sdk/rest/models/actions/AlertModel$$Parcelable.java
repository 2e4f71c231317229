/*
 * Moves an AlertModel through an Android Parcel. write records an identity number, then for an
 * instance not yet seen writes title, body, type name and the nested redirection. read consumes
 * the same sequence in the same order. The IdentityCollection is passed on to the Redirection
 * calls, so an instance that appears more than once is written once and read back as the same
 * object. Any change to the field order must be made in write and read together.
 */
package com.zennetec.sdk.rest.models.actions;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class AlertModel$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.actions.AlertModel> {

    public static final Parcelable.Creator<com.zennetec.sdk.rest.models.actions.AlertModel$$Parcelable> CREATOR = new Creator<com.zennetec.sdk.rest.models.actions.AlertModel$$Parcelable>() {
        @Override
        public com.zennetec.sdk.rest.models.actions.AlertModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh identity context, so identities are only
            // meaningful within one parcel.
            return new com.zennetec.sdk.rest.models.actions.AlertModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.rest.models.actions.AlertModel$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.rest.models.actions.AlertModel$$Parcelable[size];
        }
    };

    private com.zennetec.sdk.rest.models.actions.AlertModel alertModel$$0;

    public AlertModel$$Parcelable(com.zennetec.sdk.rest.models.actions.AlertModel alertModel$$0) {
        this.alertModel$$0 = alertModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new context per write keeps the identity numbers local to this parcel.
        write(alertModel$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // 0 because the written content is only strings and ints.
        return 0;
    }

    public static void write(com.zennetec.sdk.rest.models.actions.AlertModel alertModel, Parcel parcel, int flags, IdentityCollection context) {
        // A result of -1 means the instance has not been written yet; any other value is written
        // alone and stands in for the whole object.
        int identity = context.getKey(alertModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The instance is registered before its fields are written, so a reference back to it
            // from inside the redirection writes only its identity.
            parcel.writeInt(context.put(alertModel));
            parcel.writeString(alertModel.title);
            parcel.writeString(alertModel.body);
            com.zennetec.sdk.rest.models.actions.AlertModel.AlertType type = alertModel.type;
            // The enum is stored by name, and a null type becomes a null string.
            parcel.writeString(type == null ? null : type.name());
            Redirection$$Parcelable.write(alertModel.redirection, parcel, flags, context);
        }
    }

    public static com.zennetec.sdk.rest.models.actions.AlertModel read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            // A reserved identity with no finished object means the stream refers back to an
            // object that is still being built, so reading cannot go on.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.actions.AlertModel) context.get(identity);
        }
        int assignedIdentity = context.reserve();
        com.zennetec.sdk.rest.models.actions.AlertModel alertModel = new com.zennetec.sdk.rest.models.actions.AlertModel();
        // The new instance is registered before its fields are read, so a nested reference back to
        // it resolves to this same object.
        context.put(assignedIdentity, alertModel);
        alertModel.title = parcel.readString();
        alertModel.body = parcel.readString();

        String alertTypeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name is not an AlertType
        // constant.
        com.zennetec.sdk.rest.models.actions.AlertModel.AlertType type = (alertTypeName == null) ? null : Enum.valueOf(com.zennetec.sdk.rest.models.actions.AlertModel.AlertType.class, alertTypeName);

        alertModel.type = type;

        alertModel.redirection = Redirection$$Parcelable.read(parcel, context);

        // The instance is also recorded under the identity number read from the stream.
        context.put(identity, alertModel);
        return alertModel;
    }

    @Override
    public com.zennetec.sdk.rest.models.actions.AlertModel getParcel() {
        return alertModel$$0;
    }
}
