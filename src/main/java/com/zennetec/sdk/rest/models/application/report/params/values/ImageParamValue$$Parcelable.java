/*
 * Moves an ImageParamValue, whose value and filterValue are lists of ImageParamValue.ImageData,
 * through an Android Parcel. write puts a key from the IdentityCollection first, and the body only
 * for a model not seen before in that pass. read mirrors this, returning the earlier object for a
 * repeated key. Each top-level writeToParcel or createFromParcel uses its own collection.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) value and filterValue through Parcel.writeValue, then the fields every ParamValue has
 * (ParamValueFields).
 */
@SuppressWarnings("unchecked")
public class ImageParamValue$$Parcelable implements Parcelable, ParcelWrapper<ImageParamValue> {

    /**
     * Given to readValue so that list elements which need class lookup can be created.
     */
    private static final ClassLoader LOADER = ImageParamValue$$Parcelable.class.getClassLoader();

    private final ImageParamValue wrapped;

    public static final Parcelable.Creator<ImageParamValue$$Parcelable> CREATOR = new Parcelable.Creator<ImageParamValue$$Parcelable>() {
        @Override
        public ImageParamValue$$Parcelable createFromParcel(Parcel parcel) {
            return new ImageParamValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ImageParamValue$$Parcelable[] newArray(int size) {
            return new ImageParamValue$$Parcelable[size];
        }
    };

    public ImageParamValue$$Parcelable(ImageParamValue wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public ImageParamValue getParcel() {
        return wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    public static void write(ImageParamValue model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            // Each ImageData also goes through writeValue, so it must be a type writeValue
            // supports, or writing throws.
            parcel.writeValue(model.value);
            parcel.writeValue(model.filterValue);
            ParamValueFields.write(model, parcel, flags, identityMap);
        }
    }

    public static ImageParamValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is found but still marked reserved stops the read with
            // ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ImageParamValue) identityMap.get(identity);
        }
        // The entity is reserved and stored before it is filled, and the written key is bound only
        // once the object is complete.
        int reservation = identityMap.reserve();
        ImageParamValue entity = new ImageParamValue();
        identityMap.put(reservation, entity);
        // Unchecked cast: the list comes back as an ArrayList, but its elements aren't checked
        // here.
        entity.value = (ArrayList<ImageParamValue.ImageData>) parcel.readValue(LOADER);
        entity.filterValue = (ArrayList<ImageParamValue.ImageData>) parcel.readValue(LOADER);
        // Must come after both lists, as write places them.
        ParamValueFields.read(entity, parcel, identityMap);
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        // No file descriptors are in the layout.
        return 0;
    }
}
