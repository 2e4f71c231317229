/*
 * Writes one ParamFormSectionNetworkModel to a Parcel and reads it back, handing each field to
 * ParamFieldModel$$Parcelable. Passing the same IdentityCollection keeps shared fields shared
 * across the whole form. A form writes its sections through the static write and read methods
 * here, while the Creator and writeToParcel serve a section parcelled on its own.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the field count (-1 for null) and each field.
 */
public class ParamFormSectionNetworkModel$$Parcelable implements Parcelable, ParcelWrapper<ParamFormSectionNetworkModel> {

    private final ParamFormSectionNetworkModel section;

    public static final Parcelable.Creator<ParamFormSectionNetworkModel$$Parcelable> CREATOR = new Parcelable.Creator<ParamFormSectionNetworkModel$$Parcelable>() {
        @Override
        public ParamFormSectionNetworkModel$$Parcelable createFromParcel(Parcel parcel) {
            // The fresh collection means a section parcelled by itself shares no identity numbers
            // with any form in the same parcel.
            return new ParamFormSectionNetworkModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ParamFormSectionNetworkModel$$Parcelable[] newArray(int size) {
            return new ParamFormSectionNetworkModel$$Parcelable[size];
        }
    };

    public ParamFormSectionNetworkModel$$Parcelable(ParamFormSectionNetworkModel wrapped) {
        section = wrapped;
    }

    @Override
    public ParamFormSectionNetworkModel getParcel() {
        return section;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(section, parcel, flags, new IdentityCollection());
    }

    public static void write(ParamFormSectionNetworkModel section, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(section);
        // A section already written in this pass, such as one instance listed twice in a form, is
        // written as its identity alone. The reader then returns the section it built the first
        // time.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The identity is assigned before the fields are written, so a field that leads back to
        // this section writes only the number.
        parcel.writeInt(identityMap.put(section));
        if (section.fields == null) {
            // -1 keeps a null field list apart from an empty one. An empty list writes 0 and is
            // followed by no field data.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(section.fields.size());
            for (ParamFieldModel field : section.fields) {
                ParamFieldModel$$Parcelable.write(field, parcel, flags, identityMap);
            }
        }
    }

    public static ParamFormSectionNetworkModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity means this section is still being read further up the stack, a
            // loop that cannot be resolved here.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ParamFormSectionNetworkModel) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        ParamFormSectionNetworkModel entity = new ParamFormSectionNetworkModel();
        // Registered before its fields are read, so back-references from inside the fields get
        // this instance.
        identityMap.put(reservation, entity);
        int size = parcel.readInt();
        if (size >= 0) {
            // The list is filled completely before being set on the entity. A count of -1 skips
            // this block and leaves fields null.
            ArrayList<ParamFieldModel> fields = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                fields.add(ParamFieldModel$$Parcelable.read(parcel, identityMap));
            }
            entity.fields = fields;
        }
        // Stores the section under the number read from the parcel, which is what later references
        // carry.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
