/*
 * Wraps a TabModel so Android can pass it in a Parcel, and hands the field encoding to
 * TabModel.Converter. Each write starts with an int id taken from an IdentityCollection. The first
 * time a model is seen, that id is followed by the converter's output; a repeat of the same
 * instance writes only the id. read mirrors this and returns the instance already stored for a
 * known id.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class TabModel$$Parcelable
    implements Parcelable, ParcelWrapper<TabModel>
{

    private TabModel tabModel;
    /**
     * Android uses this to rebuild a wrapper. Each parcel gets a fresh IdentityCollection, so ids
     * are shared only within one write or read pass.
     */
    public final static Parcelable.Creator<TabModel$$Parcelable> CREATOR = new Creator<TabModel$$Parcelable>() {


        @Override
        public TabModel$$Parcelable createFromParcel(Parcel parcel) {
            return new TabModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TabModel$$Parcelable[] newArray(int size) {
            return new TabModel$$Parcelable[size] ;
        }

    }
    ;

    public TabModel$$Parcelable(TabModel model) {
        tabModel = model;
    }

    @Override
    public TabModel getParcel() {
        return tabModel;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(tabModel, parcel, flags, new IdentityCollection());
    }

    public static void write(TabModel model, Parcel parcel, int flags, IdentityCollection context) {
        // getKey yields -1 for a model not yet written in this pass; any other value is the id
        // given at its first write.
        int identity = context.getKey(model);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        parcel .writeInt(context .put(model));
        new TabModel.Converter().toParcel(model, parcel);
    }

    public static TabModel read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        // An id that is present but still reserved belongs to an object whose read has not
        // finished, which means a cycle the converter cannot resolve.
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((TabModel) context .get(identity));
        }
        // Unlike UserClientModel's reader, no id is reserved before the converter runs, so the
        // model is registered only after it is fully read.
        TabModel model = new TabModel.Converter().fromParcel(parcel);
        context .put(identity, model);
        return model;
    }

}
