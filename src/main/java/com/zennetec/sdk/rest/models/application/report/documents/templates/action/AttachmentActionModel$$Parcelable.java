/*
 * Carries an AttachmentActionModel through an Android Parcel. writeToParcel and CREATOR each start
 * from a new IdentityCollection. The static write and read also accept a collection passed in by
 * an enclosing wrapper, so one model reached twice in the same parcel is written once and read
 * back as one instance. read must take exactly what write put, in the same order: the identity,
 * then the attachment through Attachment$$Parcelable, then the base fields through
 * BaseActionModelFields. A change on one side must be mirrored on the other.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.Attachment$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the attachment through its own wrapper, then the
 * BaseActionModel fields.
 */
public class AttachmentActionModel$$Parcelable implements Parcelable, ParcelWrapper<AttachmentActionModel> {

    private final AttachmentActionModel attachmentActionModel;

    public static final Parcelable.Creator<AttachmentActionModel$$Parcelable> CREATOR = new Parcelable.Creator<AttachmentActionModel$$Parcelable>() {
        @Override
        public AttachmentActionModel$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection here means identities are counted from scratch for each top-level
            // parcel.
            return new AttachmentActionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AttachmentActionModel$$Parcelable[] newArray(int size) {
            return new AttachmentActionModel$$Parcelable[size];
        }
    };

    public AttachmentActionModel$$Parcelable(AttachmentActionModel wrapped) {
        attachmentActionModel = wrapped;
    }

    @Override
    public AttachmentActionModel getParcel() {
        return attachmentActionModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(attachmentActionModel, parcel, flags, new IdentityCollection());
    }

    public static void write(AttachmentActionModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 when this model has not yet been written with this collection.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            // Already written in this parcel: only its id, so shared models stay shared.
            parcel.writeInt(identity);
        } else {
            // put registers the model and returns its new key. read later registers the rebuilt
            // instance under that same key.
            parcel.writeInt(identityMap.put(model));
            // The attachment goes before the base fields, matching the order read uses.
            Attachment$$Parcelable.write(model.attachment, parcel, flags, identityMap);
            BaseActionModelFields.write(model, parcel, flags);
        }
    }

    public static AttachmentActionModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity is either a finished instance, which is returned as is, or a reserved
        // one that is still being built, which cannot be handed out and so stops the read.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AttachmentActionModel) identityMap.get(identity);
        }
        // The empty entity is placed under a reservation before its nested values are read. Once
        // its fields are filled it is also stored under the written identity, so later references
        // in the same parcel resolve to this instance.
        int reservation = identityMap.reserve();
        AttachmentActionModel entity = new AttachmentActionModel();
        identityMap.put(reservation, entity);
        entity.attachment = Attachment$$Parcelable.read(parcel, identityMap);
        // Base fields come after the attachment, as write put them.
        BaseActionModelFields.read(entity, parcel);
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
