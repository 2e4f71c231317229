/*
 * Converts a BasicEmbeddedTemplateModel to and from an Android Parcel by writing and reading its
 * itemId and title as strings, and wraps the model so it can travel as a Parcelable. The write and
 * read methods share an IdentityCollection that maps each instance to an integer key. The first
 * time an instance is seen, a new key is written followed by its fields; any later sighting in the
 * same pass writes only the key. Reading mirrors this, so fields must be read back in exactly the
 * order they were written.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BasicEmbeddedTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel> {
/**
 * The wrapped model, set by the constructor and returned by getParcel.
 */
private com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel basicEmbeddedTemplateModel$$0;

    public BasicEmbeddedTemplateModel$$Parcelable(com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel model) {
        this.basicEmbeddedTemplateModel$$0 = model;
    }
    
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write starts a new IdentityCollection, so keys are numbered afresh for
        // every parcel.
        write(basicEmbeddedTemplateModel$$0, parcel, flags, new IdentityCollection());
    }
    public static void write(com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel model, android.os.Parcel parcel, int flags, IdentityCollection context) {
        // getKey returns -1 for an instance not yet written; a repeat reference emits only its
        // key, and read maps that key back to the same object.
        int existingKey = context.getKey(model);
        if (existingKey != -1) {
            parcel.writeInt(existingKey);
            return;
        }
        parcel.writeInt(context.put(model));
        {
            // itemId is written before title, and read consumes them in that same order.
            parcel.writeString(model.itemId);
            parcel.writeString(model.title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel getParcel() {
        return basicEmbeddedTemplateModel$$0;
    }

    public static final android.os.Parcelable.Creator<BasicEmbeddedTemplateModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<BasicEmbeddedTemplateModel$$Parcelable>() {
        @Override
        public BasicEmbeddedTemplateModel$$Parcelable[] newArray(int size) {
            return new BasicEmbeddedTemplateModel$$Parcelable[size];
        }

        @Override
        public BasicEmbeddedTemplateModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read also starts a new IdentityCollection, matching the one used on
            // the write side.
            return new BasicEmbeddedTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };
    public static com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel read(android.os.Parcel parcel, IdentityCollection context) {
        int key = parcel.readInt();
        // A key already in the context means this instance was decoded earlier in the pass, so the
        // existing object is returned and no fields are read.
        if (context.containsKey(key)) {
            // A reserved key means that instance is still being built further up the call chain,
            // so decoding stops instead of returning a half-filled object.
            if (context.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel) context.get(key);
        }
        com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel instance0;
        // The new instance is placed in a reserved slot before its fields are read, so it is
        // registered while those reads happen.
        int reservation = context.reserve();
        instance0 = new com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel();
        context.put(reservation, instance0);
        instance0.itemId = parcel.readString();
        instance0.title = parcel.readString();
        // Registering under the key from the parcel lets later references to that key in this pass
        // resolve to this same instance.
        context.put(key, instance0);
        return instance0;
    }
}
