/*
 * Parcels a ParamValueListWrapper, which lets a list of mixed ParamValue subclasses travel as one
 * Parcelable. The list goes through ParamValue.ParamValueListConverter, which writes each element
 * with its type tag so every element comes back as its own subclass. Identity tracking through
 * IdentityCollection follows the same id-first scheme as the other wrappers: a repeated wrapper is
 * written only as its id.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class ParamValue$ParamValueListWrapper$$Parcelable implements Parcelable, ParcelWrapper<ParamValue.ParamValueListWrapper> {

    private ParamValue.ParamValueListWrapper paramValueListWrapper$$0;

    public static final Parcelable.Creator<ParamValue$ParamValueListWrapper$$Parcelable> CREATOR = new Creator<ParamValue$ParamValueListWrapper$$Parcelable>() {
        @Override
        public ParamValue$ParamValueListWrapper$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ParamValue$ParamValueListWrapper$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ParamValue$ParamValueListWrapper$$Parcelable[] newArray(int size) {
            return new ParamValue$ParamValueListWrapper$$Parcelable[size];
        }
    };

    public ParamValue$ParamValueListWrapper$$Parcelable(ParamValue.ParamValueListWrapper paramValueListWrapper$$2) {
        paramValueListWrapper$$0 = paramValueListWrapper$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(paramValueListWrapper$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ParamValue.ParamValueListWrapper paramValueListWrapper$$1, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(paramValueListWrapper$$1);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(parcelContext.put(paramValueListWrapper$$1));
            // Only paramValues is written, because it is the wrapper's sole field.
            new ParamValue.ParamValueListConverter().toParcel(paramValueListWrapper$$1.paramValues,parcel);
        }
    }

    public static ParamValue.ParamValueListWrapper read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int id = parcel.readInt();
        if (parcelContext.containsKey(id)) {
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ParamValue.ParamValueListWrapper) parcelContext.get(id);
        }
        // The empty wrapper is registered under a reserved key before the list is read, so nested
        // references back to it resolve instead of recursing.
        int callbackId = parcelContext.reserve();
        ParamValue.ParamValueListWrapper paramValueListWrapper = new ParamValue.ParamValueListWrapper();
        parcelContext.put (callbackId, paramValueListWrapper);
        // The raw List cast is needed to assign the converter's result to the field's
        // List<ParamValue<?>> type.
        paramValueListWrapper.paramValues = (List) new ParamValue.ParamValueListConverter().fromParcel(parcel);
        // Registering under the parcel id as well lets later references to the same wrapper in
        // this parcel resolve to this instance.
        parcelContext.put(id, paramValueListWrapper);
        return paramValueListWrapper;
    }

    @Override
    public ParamValue.ParamValueListWrapper getParcel() {
        return paramValueListWrapper$$0;
    }
}
