/*
 * Writes a Param to an Android Parcel and reads it back through Parceler. write emits an identity
 * number, then the field model, three flags, the camera-icon flag and the value, and read must
 * consume them in that same order. An IdentityCollection shared across the nested reads and writes
 * lets an object that occurs more than once be written once and rebuilt as one shared instance.
 */
package com.zennetec.mobilesky.ui.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Param$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<Param> {

    private Param param$$0;

    public Param$$Parcelable(Param param$$2) {
        param$$0 = param$$2;
    }

    public static final Parcelable.Creator<Param$$Parcelable> CREATOR
            = new Creator<Param$$Parcelable>() {
        @Override
        public Param$$Parcelable createFromParcel(Parcel parcel) {
            return new Param$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Param$$Parcelable[] newArray(int i) {
            return new Param$$Parcelable[i];
        }
    };

    public static Param read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A reserved but unfinished slot means this Param is referenced again while it is
            // still being rebuilt, which cannot be resolved here, so reading stops.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Param) parcelContext.get(identity);
        }
        int reservation = parcelContext.reserve();
        Param param = new Param();
        parcelContext.put(reservation, param);

        param.paramField = ParamFieldModel$$Parcelable.read(parcel, parcelContext);
        // Booleans travel as ints; any value other than 1 reads as false.
        param.isLoading = parcel.readInt() == 1;
        param.isActive = parcel.readInt() == 1;
        param.isMandatory = parcel.readInt() == 1;
        param.isCameraIconShown = (ObservableBoolean) parcel.readParcelable(Param$$Parcelable
                .class.getClassLoader());
        param.paramValue = ParamValue$$Parcelable.read(parcel, parcelContext);
        parcelContext.put(identity, param);
        return param;
    }

    public static void write(Param param, Parcel parcel, int i, org.parceler.IdentityCollection parcelContext) {
        int id = parcelContext.getKey(param);
        // Example: if two fields point to one Param, the first write emits a new id and the
        // fields, and the second emits only that id.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(parcelContext.put(param));

            ParamFieldModel$$Parcelable.write(param.paramField, parcel, i, parcelContext);
            parcel.writeInt(param.isLoading ? 1 : 0);
            parcel.writeInt(param.isActive ? 1 : 0);
            parcel.writeInt(param.isMandatory ? 1 : 0);
            parcel.writeParcelable(param.isCameraIconShown, i);
            ParamValue$$Parcelable.write(param.paramValue, parcel, i, parcelContext);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection is made per call, so sharing is only detected within one
        // writeToParcel.
        write(param$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public Param getParcel() {
        return param$$0;
    }

}
