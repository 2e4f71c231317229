/*
 * Moves a Signature through an Android Parcel as a flat record. A wrapper holds the object, and
 * writeToParcel and the CREATOR each start a fresh IdentityCollection before handing off to the
 * static write and read. write emits an identity id, then typedNameFieldId, signatureFieldId and
 * the type's enum name as strings, and read must consume them in that exact order. The static
 * methods take a shared context so that enclosing objects can embed a Signature and keep instance
 * identity across the whole parcel.
 */
package com.zennetec.sdk.rest.models.general.signature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Signature$$Parcelable
        implements Parcelable, ParcelWrapper<Signature> {

    private Signature signatureValue;

    public static final Creator<Signature$$Parcelable> CREATOR = new Creator<Signature$$Parcelable>() {
        @Override
        public Signature$$Parcelable createFromParcel(Parcel parcel) {
            return new Signature$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Signature$$Parcelable[] newArray(int size) {
            return new Signature$$Parcelable[size];
        }
    };

    public Signature$$Parcelable(Signature signature) {
        this.signatureValue = signature;
    }

    @Override
    public Signature getParcel() {
        return signatureValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(signatureValue, parcel, flags, new IdentityCollection());
    }

    public static Signature read(Parcel parcel, IdentityCollection context) {
        // The first int is the instance id. An id already in the context stands for a shared
        // reference rather than a new record, so no field strings follow it.
        int id = parcel.readInt();
        // An id seen before refers to an instance that is already (or still being) read
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Signature) context.get(id);
        }
        // The new object is registered under a reserved key before its fields are read, then again
        // under the parcel's id once it is filled in.
        int reservedId = context.reserve();
        Signature signature = new Signature();
        context.put(reservedId, signature);
        signature.typedNameFieldId = parcel.readString();
        signature.signatureFieldId = parcel.readString();
        String typeName = parcel.readString();
        // A null string means no type. Any other string must match a SignType constant name
        // exactly, or Enum.valueOf throws IllegalArgumentException.
        signature.type = ((typeName == null) ? null : (Enum.valueOf(SignType.class, typeName)));
        context.put(id, signature);
        return signature;
    }

    public static void write(Signature signature, Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for an object not yet written in this context. A Signature written a
        // second time in the same parcel produces only its id and none of its fields.
        int id = context.getKey(signature);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(context.put(signature));
        parcel.writeString(signature.typedNameFieldId);
        parcel.writeString(signature.signatureFieldId);
        parcel.writeString((signature.type == null) ? null : signature.type.name());
    }
}
