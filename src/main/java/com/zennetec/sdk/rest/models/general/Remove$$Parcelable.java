/*
 * Flattens a Remove into an Android Parcel and rebuilds it, using the Parceler wrapper pattern.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the static write
 * and read. Those two share the collection with ActionModel$$Parcelable, so an instance met twice
 * is stored once and comes back as one object. Read must take fields in exactly the order write
 * emits them.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Remove$$Parcelable
    implements Parcelable, ParcelWrapper<Remove>
{

    private Remove remove;

    public Remove$$Parcelable(Remove remove) {
        this.remove = remove;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Remove$$Parcelable.write(remove, parcel, flags, new IdentityCollection());
    }

    /**
     * The instance's key goes out first, and an unseen instance then gets its fields. If put
     * returned 4, the stream is 4, then the id string, then the nested action; a later repeat of
     * the same object writes only 4.
     */
    public static void write(Remove remove, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context .getKey(remove);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .put(remove));
            parcel .writeString(remove .attachmentIdFieldId);
            ActionModel$$Parcelable.write(remove .action, parcel, flags, context);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Remove getParcel() {
        return remove;
    }

    public final static Parcelable.Creator<Remove$$Parcelable> CREATOR = new Creator<Remove$$Parcelable>() {


        @Override
        public Remove$$Parcelable createFromParcel(Parcel parcel) {
            return new Remove$$Parcelable(Remove$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Remove$$Parcelable[] newArray(int size) {
            return new Remove$$Parcelable[size] ;
        }

    }
    ;

    public static Remove read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        if (context .containsKey(identity)) {
            // A reserved key means this object is still being filled in, so a cycle reached it
            // before construction finished.
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Remove) context .get(identity));
        }
        // The empty object is registered under a reserved key before any field is read, so nested
        // readers can tell it is still under construction.
        int reservedIdentity = context .reserve();
        Remove remove = new Remove();
        context .put(reservedIdentity, remove);
        remove .attachmentIdFieldId = parcel .readString();
        remove .action = ActionModel$$Parcelable.read(parcel, context);
        context .put(identity, remove);
        return remove;
    }

}
