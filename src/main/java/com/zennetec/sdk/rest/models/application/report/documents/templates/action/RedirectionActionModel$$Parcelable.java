/*
 * Parcels a RedirectionActionModel for Android, sharing one identity map with the Redirection
 * wrapper so a model reached twice within a parcel is written once and rebuilt as a single object.
 * The parameter document properties and location tracking go through the platform's own Parcelable
 * handling, and the flag is stored as an int. read must mirror write field for field: a Parcel
 * holds no field names, so any shift makes every later field misread.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the redirection through its own wrapper, the parameter
 * document properties (Parcelable, may be null), the location tracking (Parcelable, may be null), the
 * retain-parent-parameter-screen flag (int), then the BaseActionModel fields.
 */
public class RedirectionActionModel$$Parcelable implements Parcelable, ParcelWrapper<RedirectionActionModel> {

    private final RedirectionActionModel redirectionActionModel;

    public static final Parcelable.Creator<RedirectionActionModel$$Parcelable> CREATOR = new Parcelable.Creator<RedirectionActionModel$$Parcelable>() {
        @Override
        public RedirectionActionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new RedirectionActionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RedirectionActionModel$$Parcelable[] newArray(int size) {
            return new RedirectionActionModel$$Parcelable[size];
        }
    };

    public RedirectionActionModel$$Parcelable(RedirectionActionModel wrapped) {
        redirectionActionModel = wrapped;
    }

    @Override
    public RedirectionActionModel getParcel() {
        return redirectionActionModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(redirectionActionModel, parcel, flags, new IdentityCollection());
    }

    public static void write(RedirectionActionModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        // -1 from getKey means the model is new to this parcel and needs its full field list.
        if (identity != -1) {
            // Already written in this parcel: only its id, so shared models stay shared.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            Redirection$$Parcelable.write(model.redirection, parcel, flags, identityMap);
            // writeParcelable accepts null and records it, so the matching readParcelable returns
            // null for a missing value.
            parcel.writeParcelable(model.parameterDocumentProperties, flags);
            parcel.writeParcelable(model.locationTracking, flags);
            // Encoded as 1 or 0; read maps 1 to true and any other int to false.
            parcel.writeInt(model.retainParentParameterScreen ? 1 : 0);
            BaseActionModelFields.write(model, parcel, flags);
        }
    }

    public static RedirectionActionModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known id means its fields were written earlier in this parcel and nothing else follows
        // it here.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RedirectionActionModel) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        RedirectionActionModel entity = new RedirectionActionModel();
        // The instance is placed in the map before any field is read so that references back to it
        // from the redirection can resolve.
        identityMap.put(reservation, entity);
        entity.redirection = Redirection$$Parcelable.read(parcel, identityMap);
        // The wrapper's class loader is used to find the Parcelable's class from the name stored
        // in the parcel.
        entity.parameterDocumentProperties = parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader());
        entity.locationTracking = parcel.readParcelable(RedirectionActionModel$$Parcelable.class.getClassLoader());
        entity.retainParentParameterScreen = parcel.readInt() == 1;
        BaseActionModelFields.read(entity, parcel);
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
