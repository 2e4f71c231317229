/*
 * Parcels any ParamValue by passing its content to ParamValue.ParamValueConverter, which records
 * the concrete type so the right subclass comes back. As in the other wrappers, write puts an id
 * first and skips the body when the same instance was already written within the same
 * IdentityCollection.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ParamValue$$Parcelable implements Parcelable, ParcelWrapper<ParamValue> {

    private ParamValue paramValue$$0;

    public static final Parcelable.Creator<ParamValue$$Parcelable> CREATOR = new Creator<ParamValue$$Parcelable>() {
        @Override
        public ParamValue$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ParamValue$$Parcelable[] newArray(int size) {
            return new ParamValue$$Parcelable[size];
        }
    };

    public ParamValue$$Parcelable(ParamValue paramValue$$2) {
        paramValue$$0 = paramValue$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(paramValue$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ParamValue paramValue$$1, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(paramValue$$1);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(parcelContext.put(paramValue$$1));
            // The converter writes a presence byte, the type ordinal and a nested Parcelable,
            // which read takes back in the same order.
            new ParamValue.ParamValueConverter().toParcel(paramValue$$1,parcel);
        }
    }

    /**
     * Unlike the field-by-field readers, the object is built wholly by the converter and only
     * registered under its id afterwards. No key is reserved while its content is being read.
     */
    public static ParamValue read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int id = parcel.readInt();
        if (parcelContext.containsKey(id)) {
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ParamValue) parcelContext.get(id);
        }
        ParamValue paramValue = new ParamValue.ParamValueConverter().fromParcel(parcel);
        parcelContext.put(id, paramValue);
        return paramValue;
    }

    @Override
    public ParamValue getParcel() {
        return paramValue$$0;
    }
}
