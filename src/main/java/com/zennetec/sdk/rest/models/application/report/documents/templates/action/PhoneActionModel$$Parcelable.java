/*
 * Moves a PhoneActionModel in and out of an Android Parcel. The static write and read carry one
 * identity map through the Phone wrapper, so repeated references to a model inside one parcel are
 * stored as a single id and rebuilt as one object. writeToParcel and CREATOR each start a new map.
 * Fields must be read back in the order written: id, phone, then the base fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.general.Phone$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the phone through its own wrapper, then the
 * BaseActionModel fields.
 */
public class PhoneActionModel$$Parcelable implements Parcelable, ParcelWrapper<PhoneActionModel> {

    private final PhoneActionModel phoneActionModel;

    public static final Parcelable.Creator<PhoneActionModel$$Parcelable> CREATOR = new Parcelable.Creator<PhoneActionModel$$Parcelable>() {
        @Override
        public PhoneActionModel$$Parcelable createFromParcel(Parcel parcel) {
            // Ids from another parcel mean nothing here, hence the new map for every incoming
            // parcel.
            return new PhoneActionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PhoneActionModel$$Parcelable[] newArray(int size) {
            return new PhoneActionModel$$Parcelable[size];
        }
    };

    public PhoneActionModel$$Parcelable(PhoneActionModel wrapped) {
        phoneActionModel = wrapped;
    }

    @Override
    public PhoneActionModel getParcel() {
        return phoneActionModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(phoneActionModel, parcel, flags, new IdentityCollection());
    }

    public static void write(PhoneActionModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            // Already written in this parcel: only its id, so shared models stay shared.
            parcel.writeInt(identity);
        } else {
            // put assigns the next id and records the model before its phone is written, so any
            // back-reference from inside the phone emits only that id.
            parcel.writeInt(identityMap.put(model));
            Phone$$Parcelable.write(model.phone, parcel, flags, identityMap);
            BaseActionModelFields.write(model, parcel, flags);
        }
    }

    public static PhoneActionModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // For example, if the same model was written twice, the second write left only its id,
            // so this branch returns the object built by the first read.
            return (PhoneActionModel) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        PhoneActionModel entity = new PhoneActionModel();
        identityMap.put(reservation, entity);
        entity.phone = Phone$$Parcelable.read(parcel, identityMap);
        BaseActionModelFields.read(entity, parcel);
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
