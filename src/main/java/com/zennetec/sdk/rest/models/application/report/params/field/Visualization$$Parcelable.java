/*
 * Converts a Visualization to and from an Android Parcel, writing its identity and then
 * placeholder, title and heightMultiplier in an order that read mirrors exactly. The
 * IdentityCollection passed in, often shared with the enclosing ParamFieldModel write or read,
 * makes a Visualization met again travel as its identity alone and come back as the same instance.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Visualization$$Parcelable implements Parcelable, ParcelWrapper<Visualization> {

    private Visualization visualization;

    public Visualization$$Parcelable(Visualization model) {
        visualization = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Visualization$$Parcelable.write(visualization, parcel, flags, new IdentityCollection());
    }

    public static void write(Visualization model, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registered before the fields are written, so any later occurrence in the same
            // context is written as this identity.
            identity = parcelContext.put(model);
            parcel.writeInt(identity);
            // The field order here must match read below.
            parcel.writeString(model.placeholder);
            parcel.writeString(model.title);
            parcel.writeInt(model.heightMultiplier);
        }
    }

    public static final Parcelable.Creator<Visualization$$Parcelable> CREATOR = new Creator<Visualization$$Parcelable>() {
        @Override
        public Visualization$$Parcelable createFromParcel(Parcel parcel) {
            return new Visualization$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Visualization$$Parcelable[] newArray(int size) {
            return new Visualization$$Parcelable[size];
        }
    };

    public static Visualization read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if(parcelContext.containsKey(identity)) {
            // A reserved identity means the instance is still being built, and deserialization
            // stops with an exception.
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Visualization) parcelContext.get(identity);
            }
        } else {
            // The empty model is stored under a reserved key before its fields are read, then
            // under its written identity once complete.
            int reservation = parcelContext.reserve();
            Visualization model = new Visualization();
            parcelContext.put(reservation, model);
            model.placeholder = parcel.readString();
            model.title = parcel.readString();
            model.heightMultiplier = parcel.readInt();
            parcelContext.put(identity, model);
            return model;
        }
    }

    @Override
    public Visualization getParcel() {
        return visualization;
    }
}
