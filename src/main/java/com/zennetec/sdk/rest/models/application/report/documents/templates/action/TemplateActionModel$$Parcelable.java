/*
 * Turns a TemplateActionModel into Parcel data and back. writeToParcel and CREATOR each start a
 * fresh identity map, which the static write and read use to store a repeated model as a bare id
 * and rebuild it as one shared object. The document relies on the platform's Parcelable handling,
 * while the template is delegated to TemplateModelConverter. That converter must read exactly what
 * it writes, or every later field shifts.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the document, the template through its converter,
 * the master item id, the redirected document id, then the BaseActionModel fields.
 */
public class TemplateActionModel$$Parcelable implements Parcelable, ParcelWrapper<TemplateActionModel> {

    private final TemplateActionModel templateActionModel;

    public static final Parcelable.Creator<TemplateActionModel$$Parcelable> CREATOR = new Parcelable.Creator<TemplateActionModel$$Parcelable>() {
        @Override
        public TemplateActionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new TemplateActionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TemplateActionModel$$Parcelable[] newArray(int size) {
            return new TemplateActionModel$$Parcelable[size];
        }
    };

    public TemplateActionModel$$Parcelable(TemplateActionModel wrapped) {
        templateActionModel = wrapped;
    }

    @Override
    public TemplateActionModel getParcel() {
        return templateActionModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(templateActionModel, parcel, flags, new IdentityCollection());
    }

    public static void write(TemplateActionModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Any value other than -1 is an id this model got earlier in the same parcel, so only that
        // id is written.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            parcel.writeParcelable(model.fullDocumentNetworkModel, flags);
            new TemplateModel.TemplateModelConverter().toParcel(model.templateModel, parcel);
            // writeString accepts null and readString gives null back, so absent ids survive the
            // trip.
            parcel.writeString(model.masterItemId);
            // Although transient, which only keeps Gson from reading or writing it, the redirected
            // document id still travels in the parcel.
            parcel.writeString(model.redirectedDocumentId);
            BaseActionModelFields.write(model, parcel, flags);
        }
    }

    public static TemplateActionModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id points to an instance still being filled in, so returning it would
            // leak a partial object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TemplateActionModel) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        TemplateActionModel entity = new TemplateActionModel();
        identityMap.put(reservation, entity);
        // The cast relies on the Parcelable at this position being a FullDocumentNetworkModel or
        // null, as write put it there.
        entity.fullDocumentNetworkModel = (FullDocumentNetworkModel) parcel.readParcelable(TemplateActionModel$$Parcelable.class.getClassLoader());
        entity.templateModel = new TemplateModel.TemplateModelConverter().fromParcel(parcel);
        entity.masterItemId = parcel.readString();
        entity.redirectedDocumentId = parcel.readString();
        BaseActionModelFields.read(entity, parcel);
        // Binding under the parcel's id makes later repeats of that id resolve to this instance.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
