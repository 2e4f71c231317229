/*
 * Carries an EmailActionModel through an Android Parcel. The static write and read share an
 * IdentityCollection with any enclosing wrapper, so a model referenced twice in one parcel is
 * written once and comes back as a single instance. writeToParcel and CREATOR each open a fresh
 * collection for a top-level parcel. read consumes the same sequence write produces: identity,
 * then the email through Email$$Parcelable, then the common fields through BaseActionModelFields.
 * The two methods must stay in step.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.Email$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the email through its own wrapper, then the
 * BaseActionModel fields.
 */
public class EmailActionModel$$Parcelable implements Parcelable, ParcelWrapper<EmailActionModel> {

    private final EmailActionModel emailActionModel;

    public static final Parcelable.Creator<EmailActionModel$$Parcelable> CREATOR = new Parcelable.Creator<EmailActionModel$$Parcelable>() {
        @Override
        public EmailActionModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty collection, matching writeToParcel.
            return new EmailActionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EmailActionModel$$Parcelable[] newArray(int size) {
            return new EmailActionModel$$Parcelable[size];
        }
    };

    public EmailActionModel$$Parcelable(EmailActionModel wrapped) {
        emailActionModel = wrapped;
    }

    @Override
    public EmailActionModel getParcel() {
        return emailActionModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(emailActionModel, parcel, flags, new IdentityCollection());
    }

    public static void write(EmailActionModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this collection has not seen the model yet.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            // Already written in this parcel: only its id, so shared models stay shared.
            parcel.writeInt(identity);
        } else {
            // The key returned by put is what read uses to register the rebuilt model.
            parcel.writeInt(identityMap.put(model));
            // The email precedes the base fields, as read expects.
            Email$$Parcelable.write(model.email, parcel, flags, identityMap);
            BaseActionModelFields.write(model, parcel, flags);
        }
    }

    public static EmailActionModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved key belongs to a model still being built, which cannot be returned. A
        // finished one is returned as the shared instance.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EmailActionModel) identityMap.get(identity);
        }
        // The entity is registered under a reservation before nested data is read, then stored
        // under the written identity once filled, so later references in this parcel get the same
        // object.
        int reservation = identityMap.reserve();
        EmailActionModel entity = new EmailActionModel();
        identityMap.put(reservation, entity);
        entity.email = Email$$Parcelable.read(parcel, identityMap);
        // The base fields follow the email, mirroring write.
        BaseActionModelFields.read(entity, parcel);
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
