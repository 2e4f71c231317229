/*
 * Wraps a Font so it can travel in an Android Parcel, writing its four fields in a fixed order and
 * reading them back in that same order. The static write and read share an IdentityCollection that
 * maps each object to an integer key: an instance met a second time is stored as just its key and
 * resolved back to the same object on read. writeToParcel and CREATOR each start a fresh
 * collection. Callers that nest a Font inside a larger object pass their own collection, so keys
 * stay consistent across the whole graph.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Font$$Parcelable
    implements Parcelable, ParcelWrapper<Font>
{

    private Font font$$0;

    public Font$$Parcelable(Font font) {
        font$$0 = font;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(font$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int is always an identity key. If the object is already known (getKey is not -1),
     * only that key is written and no fields follow. Otherwise the key returned by put is written,
     * then size, name, style and minSize, in the exact order read expects.
     */
    public static void write(Font object, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelContext.put(object));
        parcel.writeFloat(object.size);
        parcel.writeString(object.name);
        parcel.writeString(object.style);
        parcel.writeFloat(object.minSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Font getParcel() {
        return font$$0;
    }

    /**
     * The leading int decides the path. A known key returns the instance already built. A key that
     * is still only reserved means that object is still being filled in, so a loop is reported
     * instead of returning a half-built object. An unknown key builds a new Font.
     */
    public static Font read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Font) parcelContext.get(identity);
        }
        Font font;
        // Manage reference before building object
        int reservation = parcelContext.reserve();
        font = new Font();
        // Registering the instance before its fields are read lets nested reads that refer back to
        // it find it.
        parcelContext.put(reservation, font);
        // Field order must mirror write exactly. Any mismatch shifts every later read and corrupts
        // the rest of the parcel.
        font.size = parcel.readFloat();
        font.name = parcel.readString();
        font.style = parcel.readString();
        font.minSize = parcel.readFloat();
        // Manage reference after building object
        parcelContext.put(identity, font);
        return font;
    }

    public static final Creator<Font$$Parcelable> CREATOR = new Creator<Font$$Parcelable>() {

        @Override
        public Font$$Parcelable createFromParcel(Parcel parcel) {
            return new Font$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Font$$Parcelable[] newArray(int size) {
            return new Font$$Parcelable[size] ;
        }

    }
    ;
}
