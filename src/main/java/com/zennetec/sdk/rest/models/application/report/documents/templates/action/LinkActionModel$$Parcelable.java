/*
 * Carries a LinkActionModel through an Android Parcel. writeToParcel and CREATOR start from new
 * IdentityCollections. The static write and read can reuse one passed in by an outer wrapper, so a
 * link action shared within one parcel is written once and rebuilt once. The byte order is
 * identity, then the link through Link$$Parcelable, then the common fields through
 * BaseActionModelFields. read must follow write exactly, or the fields after the mismatch are
 * misread.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.Link$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the link through its own wrapper, then the
 * BaseActionModel fields.
 */
public class LinkActionModel$$Parcelable implements Parcelable, ParcelWrapper<LinkActionModel> {

    private final LinkActionModel linkActionModel;

    public static final Parcelable.Creator<LinkActionModel$$Parcelable> CREATOR = new Parcelable.Creator<LinkActionModel$$Parcelable>() {
        @Override
        public LinkActionModel$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per top-level read keeps its identities apart from any other
            // parcel.
            return new LinkActionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LinkActionModel$$Parcelable[] newArray(int size) {
            return new LinkActionModel$$Parcelable[size];
        }
    };

    public LinkActionModel$$Parcelable(LinkActionModel wrapped) {
        linkActionModel = wrapped;
    }

    @Override
    public LinkActionModel getParcel() {
        return linkActionModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(linkActionModel, parcel, flags, new IdentityCollection());
    }

    public static void write(LinkActionModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this model has not been written yet with this collection.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            // Already written in this parcel: only its id, so shared models stay shared.
            parcel.writeInt(identity);
        } else {
            // The returned key marks the model's first appearance, and read registers the rebuilt
            // object under it.
            parcel.writeInt(identityMap.put(model));
            // The link comes before the base fields, in the order read takes them.
            Link$$Parcelable.write(model.link, parcel, flags, identityMap);
            BaseActionModelFields.write(model, parcel, flags);
        }
    }

    public static LinkActionModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A finished instance under this key is returned as shared. A reserved one is still under
        // construction and cannot be returned, so the read stops.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LinkActionModel) identityMap.get(identity);
        }
        // Reserving and placing the empty entity before reading nested data, then storing it under
        // its identity after filling it, makes later references in this parcel resolve to the same
        // object.
        int reservation = identityMap.reserve();
        LinkActionModel entity = new LinkActionModel();
        identityMap.put(reservation, entity);
        entity.link = Link$$Parcelable.read(parcel, identityMap);
        // The base fields follow the link, as in write.
        BaseActionModelFields.read(entity, parcel);
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
